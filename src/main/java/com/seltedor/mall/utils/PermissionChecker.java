package com.seltedor.mall.utils;

import android.Manifest;
import android.app.Activity;

/**
 * The permissions live video needs: camera, microphone and storage (the player's cache).
 */
public class PermissionChecker {

    /**
     * onRequestPermissionsResult reports this request under this code.
     */
    private static final int REQUEST_CODE = 100;
    private final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when all are granted; otherwise asks for the missing ones and returns false.
     */
    public boolean checkPermission() {
        // Only the permissions still missing are requested.
        return PermissionUtils.checkPermission(activity, REQUEST_CODE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
