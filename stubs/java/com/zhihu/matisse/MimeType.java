// Stand-in for Matisse's MimeType (com.zhihu.matisse; not served by any registry here). Written
// from AppWebViewPresenter (ofImage()) and the app's GifSizeFilter (GIF).
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * The image types the picker can offer.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp");

    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
