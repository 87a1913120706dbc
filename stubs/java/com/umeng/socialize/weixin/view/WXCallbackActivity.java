// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view; not served): the
// screen the WeChat app calls back into. There is no WeChat app here, so it has nothing to handle.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
