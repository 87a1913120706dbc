// Stand-in for PLDroidPlayer's PLOnErrorListener (com.pili.pldroid.player; not served, and the live
// video player is not rebuilt here). Written from MineLivePlayingActivity.
package com.pili.pldroid.player;

/**
 * Told when the video can't be opened; true when the error was handled.
 */
public interface PLOnErrorListener {

    int ERROR_CODE_OPEN_FAILED = -2;

    boolean onError(int errorCode);
}
