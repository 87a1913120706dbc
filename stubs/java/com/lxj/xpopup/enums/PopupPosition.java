// Stand-in for the XPopup library (not served by any registry here): the side a drawer popup opens from
// (the left when none is given).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Right
}
