/*
 * Callback for an item at a position, with a main action and a secondary action.
 */
package com.seltedor.mall.utils;

public interface OnItemOptionClick<T> {
    void onOption(int position, T object);

    void onSubOption(int position, T object);
}
