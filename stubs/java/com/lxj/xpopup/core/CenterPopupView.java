// Stand-in for the XPopup library (not served by any registry here), written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup whose content sits in the middle of the screen, at most 85% of its width. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImplView(LayoutParams params) {
        params.gravity = Gravity.CENTER;
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        if (params.width == LayoutParams.MATCH_PARENT || params.width > maxWidth) {
            params.width = maxWidth;
        }
    }
}
