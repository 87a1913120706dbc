// Stand-in for the XPopup library (not served by any registry here): called when a popup's confirm button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
