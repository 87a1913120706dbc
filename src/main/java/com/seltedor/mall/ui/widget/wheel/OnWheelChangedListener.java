/*
 * Callback receiving a WheelView together with its previous and new integer values.
 */
package com.seltedor.mall.ui.widget.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
