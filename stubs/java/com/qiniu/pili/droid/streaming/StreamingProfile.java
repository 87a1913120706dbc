// Stand-in for Qiniu Pili's StreamingProfile (com.qiniu.pili.droid.streaming; not served, and live
// streaming is not rebuilt here). Written from MineLiveStreamingActivity: the address pushed to.
package com.qiniu.pili.droid.streaming;

/**
 * The push's target: the rtmp address the server gave the room.
 */
public class StreamingProfile {

    String publishUrl;

    public StreamingProfile setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
        return this;
    }
}
