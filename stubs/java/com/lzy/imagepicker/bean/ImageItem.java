// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker; not served by any registry here).
// Written from its callers, which read path; the picker fills mimeType and size for its filters.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One image on the device, passed between screens in ArrayList extras.
 */
public class ImageItem implements Serializable {
    public String path;
    public String mimeType;
    public long size;

    @Override
    public String toString() {
        return path;
    }
}
