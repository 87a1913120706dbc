/*
 * A Serializable holder of camera streaming preferences: facing, preview and encoding mirroring,
 * focus, face beauty, and the preview size level and ratio from the Qiniu CameraStreamingSetting.
 * It has no logic; the fields are public and set directly.
 */
package com.seltedor.mall.utils;

import com.qiniu.pili.droid.streaming.CameraStreamingSetting;

import java.io.Serializable;

public class CameraConfig implements Serializable {
    public boolean mFrontFacing;
    public boolean mPreviewMirror;
    public boolean mEncodingMirror;
    public boolean mContinuousAutoFocus;
    public String mFocusMode;
    public boolean mIsFaceBeautyEnabled;
    /**
     * The only field with an explicit initializer; the others start as false or null.
     */
    public boolean mIsCustomFaceBeauty = false;
    public CameraStreamingSetting.PREVIEW_SIZE_LEVEL mSizeLevel;
    public CameraStreamingSetting.PREVIEW_SIZE_RATIO mSizeRatio;
}
