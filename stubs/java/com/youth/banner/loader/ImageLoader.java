// Stand-in for the youth banner library 1.4 (not served here; only the incompatible 2.x is), written from the
// app's callers: the app's loader draws each banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes a page's ImageView and draws an image (a URL or other path object) into it. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
