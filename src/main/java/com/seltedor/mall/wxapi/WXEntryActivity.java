/*
 * Extends the Umeng WeChat callback activity without changing its behavior; the single override
 * passes the two-argument onCreate straight to the superclass.
 */
package com.seltedor.mall.wxapi;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }
}
