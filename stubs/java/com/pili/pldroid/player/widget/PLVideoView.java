// Stand-in for Qiniu Pili's PLVideoView (com.pili.pldroid.player.widget; not served, and the live
// video player is not rebuilt here). Written from MineLivePlayingActivity's binding, which only
// inflates it: a plain view that plays nothing.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVideoView extends FrameLayout {

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
