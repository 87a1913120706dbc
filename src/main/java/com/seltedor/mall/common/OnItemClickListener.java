/*
 * Item click callback with view, position, item data and a type code.
 */
package com.seltedor.mall.common;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T mData, int type);
}
