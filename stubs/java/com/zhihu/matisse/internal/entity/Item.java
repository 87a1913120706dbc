// Stand-in for Matisse's Item (com.zhihu.matisse; not served by any registry here). Written
// from the Filter contract that the app's GifSizeFilter implements.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/**
 * An image the user tapped in the picker, as a Filter sees it.
 */
public class Item {
    public final Uri uri;
    public final String mimeType;
    /** File size in bytes. */
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }
}
