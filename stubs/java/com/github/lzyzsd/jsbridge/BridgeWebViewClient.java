// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd.jsbridge; not served by any
// registry here). Written from HomeWebViewFragment, which subclasses it for SSL errors.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Adds the page side of the bridge (WebViewJavascriptBridge) to every page that finishes loading.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(BridgeWebView.SCRIPT, null);
    }
}
