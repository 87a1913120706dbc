// Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker; not served by any registry here).
// Written from the app's GlideImageLoader, which the picker screens draw their images with.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Draws a local image file into an ImageView.
 */
public interface ImageLoader {

    /** A grid thumbnail of about width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** A full screen preview. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
