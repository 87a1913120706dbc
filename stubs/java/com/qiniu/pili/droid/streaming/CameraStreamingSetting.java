// Stand-in for Qiniu Pili's CameraStreamingSetting (com.qiniu.pili.droid.streaming; not served,
// and live streaming is a device and video service that is not rebuilt here). Written from
// CameraConfig and MineLiveStreamingActivity: it keeps the camera settings that the push uses.
package com.qiniu.pili.droid.streaming;

/**
 * Camera settings of the live push: the camera to open, the preview size and the beauty filter.
 */
public class CameraStreamingSetting {

    public enum PREVIEW_SIZE_LEVEL {
        SMALL, MEDIUM, LARGE
    }

    public enum PREVIEW_SIZE_RATIO {
        RATIO_4_3, RATIO_16_9
    }

    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK, CAMERA_FACING_FRONT
    }

    public enum VIDEO_FILTER_TYPE {
        VIDEO_FILTER_NONE, VIDEO_FILTER_BEAUTY
    }

    CAMERA_FACING_ID facingId = CAMERA_FACING_ID.CAMERA_FACING_BACK;
    VIDEO_FILTER_TYPE filterType = VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE;
    PREVIEW_SIZE_LEVEL sizeLevel = PREVIEW_SIZE_LEVEL.MEDIUM;
    PREVIEW_SIZE_RATIO sizeRatio = PREVIEW_SIZE_RATIO.RATIO_16_9;

    public CameraStreamingSetting setCameraFacingId(CAMERA_FACING_ID facingId) {
        this.facingId = facingId;
        return this;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE filterType) {
        this.filterType = filterType;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL sizeLevel) {
        this.sizeLevel = sizeLevel;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO sizeRatio) {
        this.sizeRatio = sizeRatio;
        return this;
    }
}
