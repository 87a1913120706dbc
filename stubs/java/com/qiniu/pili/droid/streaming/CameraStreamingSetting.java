// Stand-in for Qiniu Pili's CameraStreamingSetting (com.qiniu.pili.droid.streaming; not served,
// and live streaming is a device and video service that is not rebuilt here). Written from
// CameraConfig, which only keeps the two preview enums as field types.
package com.qiniu.pili.droid.streaming;

/**
 * Camera settings of the live push; only the preview size types are used.
 */
public class CameraStreamingSetting {

    public enum PREVIEW_SIZE_LEVEL {
    }

    public enum PREVIEW_SIZE_RATIO {
    }
}
