// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge; not served by any registry
// here). Written from HomeWebViewFragment and the web screen's layout. Protocol of this stand-in:
// a page calls WebViewJavascriptBridge.callHandler(name, data, callback) (defined by SCRIPT, which
// BridgeWebViewClient injects); that calls JsBridge.dispatch(name, data, callbackId) on this
// view, and the handler's answer comes back through WebViewJavascriptBridge._answer(id, data).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page can call the handlers registered by name.
 */
public class BridgeWebView extends WebView {

    static final String SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;var n=0,c={};"
            + "window.WebViewJavascriptBridge={callHandler:function(h,d,f){var id='';if(f){id='cb'+(++n);c[id]=f;}"
            + "JsBridge.dispatch(h,typeof d=='string'?d:JSON.stringify(d),id);},"
            + "_answer:function(id,d){var f=c[id];delete c[id];if(f)f(d);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "JsBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Runs the handler named handlerName on the main thread with data; its answer goes to the
     * page's callback callbackId (none when empty). Unknown names are ignored.
     */
    @JavascriptInterface
    public void dispatch(final String handlerName, final String data, final String callbackId) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                // A call with no name finds nothing here unless a handler was registered under the
                // empty name, unlike JsBridge, which gives nameless calls to its default handler.
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String answer) {
                        if (callbackId != null && !callbackId.isEmpty()) {
                            evaluateJavascript("WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId)
                                    + "," + JSONObject.quote(answer) + ")", null);
                        }
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            mainHandler.post(call);
        }
    }
}
