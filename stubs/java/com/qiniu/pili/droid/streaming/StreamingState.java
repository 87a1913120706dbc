// Stand-in for Qiniu Pili's StreamingState (com.qiniu.pili.droid.streaming; not served, and live
// streaming is not rebuilt here): the states MediaStreamingManager reports.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING, READY, CONNECTING, STREAMING, SHUTDOWN, IOERROR, CAMERA_SWITCHED
}
