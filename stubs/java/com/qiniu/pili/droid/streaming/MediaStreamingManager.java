// Stand-in for Qiniu Pili's MediaStreamingManager (com.qiniu.pili.droid.streaming; not served, and
// the camera and the live push are a device and a video service that are not rebuilt here).
// Written from MineLiveStreamingActivity: it takes the calls and reports the push's states to the
// listener as a real push would go through them; no camera is opened and no video is sent.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Drives the camera push: prepare, resume (camera ready), start and stop the stream, switch the
 * camera, change the video filter.
 */
public class MediaStreamingManager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraStreamingSetting setting;
    private StreamingProfile profile;
    private StreamingStateChangedListener listener;
    private boolean streaming;

    /** preview: the view the camera picture would show in. */
    public MediaStreamingManager(Context context, View preview) {
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        this.setting = setting;
        this.profile = profile;
        report(StreamingState.PREPARING, null);
        return true;
    }

    /** Opens the camera: READY once prepared. */
    public boolean resume() {
        if (setting == null) {
            return false;
        }
        report(StreamingState.READY, null);
        return true;
    }

    /** Closes the camera, which ends a running push. */
    public void pause() {
        stopStreaming();
    }

    /** Connects to the publish address: STREAMING for an rtmp address, else IOERROR. */
    public boolean startStreaming() {
        if (streaming) {
            return true;
        }
        report(StreamingState.CONNECTING, null);
        String url = profile == null ? null : profile.publishUrl;
        streaming = url != null && url.startsWith("rtmp://");
        report(streaming ? StreamingState.STREAMING : StreamingState.IOERROR, url);
        return streaming;
    }

    public boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        report(StreamingState.SHUTDOWN, null);
        return true;
    }

    public boolean switchCamera() {
        setting.setCameraFacingId(setting.facingId == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                : CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        report(StreamingState.CAMERA_SWITCHED, setting.facingId);
        return true;
    }

    /** No camera picture to filter here. */
    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
    }

    public void destroy() {
        stopStreaming();
        listener = null;
    }

    private void report(final StreamingState state, final Object extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStateChanged(state, extra);
                }
            }
        });
    }
}
