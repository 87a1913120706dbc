// Stand-in for Qiniu Pili's StreamingStateChangedListener (com.qiniu.pili.droid.streaming; not
// served, and live streaming is not rebuilt here).
package com.qiniu.pili.droid.streaming;

/**
 * Told each state of the push, on the main thread.
 */
public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
