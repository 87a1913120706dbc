// Stand-in for the XPopup library (not served by any registry here), written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup whose content sits at the bottom of the screen. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImplView(LayoutParams params) {
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
