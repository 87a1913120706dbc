// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge; not served by any registry
// here). Written from HomeWebViewFragment's registerHandler calls.
package com.github.lzyzsd.jsbridge;

/**
 * Native code that a page calls by name through a {@link BridgeWebView}.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
