/*
 * Exposes callTerminal to page JavaScript through @JavascriptInterface. The work is posted to a
 * handler on the main looper, so the activity is started on the UI thread. Only the action
 * "goWarnDetailPage", with non-empty JSON content that contains "url", opens AppWebViewActivity
 * with that url as an extra; other actions are ignored. Parse errors and a null action are caught
 * and printed.
 */
package com.seltedor.mall.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AgentWeb;
import com.seltedor.mall.ui.activity.AppWebViewActivity;

public class AndroidInterface {

    /**
     * Bound to the main looper so that the posted Runnable runs on the UI thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    private AgentWeb agent;
    private Context context;

    public AndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context=context;
    }

    @JavascriptInterface
    public void callTerminal(final String action, final  String content) {

        deliver.post(new Runnable() {
            @Override
            public void run() {

                try {
                    //原生跳转控制器
                    if (action.equals("goWarnDetailPage") && !TextUtils.isEmpty(content)) {
                        JSONObject mContentObject = JSON.parseObject(content);
                        // Content that parses but has no "url" key does nothing.
                        if(mContentObject.containsKey("url")){
                            String url = mContentObject.getString("url");
                            Intent mIntent = new Intent();
                            mIntent.putExtra("url",url);
                            mIntent.setClass(context, AppWebViewActivity.class);
                            context.startActivity(mIntent);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

}
