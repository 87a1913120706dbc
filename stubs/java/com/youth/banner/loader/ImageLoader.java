// Stand-in for the youth banner library 1.4 (not served here; only the incompatible 2.x is), written from the
// app's callers: the app's loader draws each banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Draws an image (a URL or other path object) into a page's ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
