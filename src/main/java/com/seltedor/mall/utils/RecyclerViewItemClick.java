/*
 * Single callback that passes the clicked position and an untyped object.
 */
package com.seltedor.mall.utils;

/**
 * Item点击回调
 */

public interface RecyclerViewItemClick {
    void onItemClick(int mPos, Object mObject);
}
