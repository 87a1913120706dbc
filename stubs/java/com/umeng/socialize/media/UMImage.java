// Stand-in for Umeng share's UMImage (com.umeng.socialize.media; not served). Written from
// SharePopupView; the share stand-in hands no content on, so the image is not kept.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/**
 * An image to share, from a local file or a url.
 */
public class UMImage {

    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, String url) {
    }

    public void setThumb(UMImage thumb) {
    }
}
