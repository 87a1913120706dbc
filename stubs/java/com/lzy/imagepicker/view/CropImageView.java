// Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker; not served by any registry
// here). The callers only name its Style when they configure ImagePicker.
package com.lzy.imagepicker.view;

/**
 * Holder of the crop frame shapes.
 */
public final class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
