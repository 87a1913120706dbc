// Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge; not served by any
// registry here). Written from HomeWebViewFragment's handlers.
package com.github.lzyzsd.jsbridge;

/**
 * Answers a page's call.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
