// Stand-in for the XPopup library (not served by any registry here): called with the row picked in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
