/*
 * Callbacks invoked when a WheelView starts and when it stops scrolling.
 */
package com.seltedor.mall.ui.widget.wheel;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
