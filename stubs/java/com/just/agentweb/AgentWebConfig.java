// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb; not served by any registry here).
// Written from HomeWebViewFragment's calls: cache and cookie upkeep through the platform WebView.
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * WebView cache and cookie helpers.
 */
public final class AgentWebConfig {

    public static void clearDiskCache(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }

    public static void removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    /** Sets one "name=value" cookie for url. */
    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }

    public static String getCookiesByUrl(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
