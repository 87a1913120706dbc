// Stand-in for Qiniu Pili's PLVideoView (com.pili.pldroid.player.widget; not served, and the live
// video player is not rebuilt here). Written from MineLivePlayingActivity: a plain view that takes
// the address and reports the player's states (buffering, then playing or an error); it shows no
// video.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnErrorListener;

public class PLVideoView extends FrameLayout {

    private String path;
    private View bufferingIndicator;
    private PLOnErrorListener onErrorListener;

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    /** A view shown while the video buffers. */
    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Opens the address: an rtmp or http one plays (the buffering view goes), else the error listener hears of it. */
    public void start() {
        bufferingIndicator.setVisibility(VISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                if (path != null && path.matches("(rtmp|https?)://.+")) {
                    bufferingIndicator.setVisibility(GONE);
                } else {
                    onErrorListener.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                }
            }
        });
    }

    public void stopPlayback() {
        path = null;
    }
}
