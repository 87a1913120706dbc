/*
 * Callback for three picture dialog actions: onPicMapClick, camera and cancel.
 */
package com.seltedor.mall.utils;

public interface PicDialogItemClick {
    void onPicMapClick();

    void onCameraClick();

    void onCancel();
}
