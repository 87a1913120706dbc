// Stand-in for the XPopup library (not served by any registry here), written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupPosition;

/** A full-height drawer on the left, or on the right with PopupPosition.Right. */
public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImplView(LayoutParams params) {
        params.gravity = popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        params.height = LayoutParams.MATCH_PARENT;
    }
}
