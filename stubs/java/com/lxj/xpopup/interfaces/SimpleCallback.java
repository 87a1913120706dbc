// Stand-in for the XPopup library (not served by any registry here): popup callback (1.x form, without a popup
// argument), overridden by the app's screens.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    public void onDismiss() {
    }

    /** Returning true keeps the popup open on the back key. */
    public boolean onBackPressed() {
        return false;
    }
}
