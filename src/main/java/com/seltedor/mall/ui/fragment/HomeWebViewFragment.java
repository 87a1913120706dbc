/*
 * Shows a web page inside a fragment through AgentWeb wrapped around a BridgeWebView, and lets the
 * page call native code through three named bridge handlers. onCreate reads the start URL from the
 * arguments and derives a scheme-plus-host base, which every cookie sync targets. initView builds
 * a web client that refuses pages with certificate errors, attaches the view, starts the load,
 * registers the handlers, and then copies the stored user id and session id into the WebView
 * cookie store. The chrome client repeats that sync, adding route, when a load finishes, and
 * onRefresh repeats it before a reload. The shared-preference keys "userId", "cookie", "route" and
 * "shopCarCount" hold the state this fragment shares with the rest of the app.
 */
package com.seltedor.mall.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.WebViewContract;
import com.seltedor.mall.presenter.WebViewPresenter;
import com.seltedor.mall.ui.activity.AddressManagerActivity;
import com.seltedor.mall.ui.activity.AppWebViewActivity;
import com.seltedor.mall.ui.activity.LoginActivity;
import com.seltedor.mall.ui.activity.MainActivity;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.AppStackManager;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.NetworkUtils;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import java.io.FileOutputStream;

public class HomeWebViewFragment extends BaseRxDisposableFragment<HomeWebViewFragment, WebViewPresenter> implements  WebViewContract.IWebViewPresenter,SwipeRefreshLayout.OnRefreshListener  {
    //====================常量定义区==========================
    private static final String ARG_PARAM1 = "url";
    private static final String ARG_PARAM2 = "isShowTopProgressBar";
    //=========================控件区============================
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewRight)
    TextView textViewRight;
    @BindView(R.id.mWebView)
    BridgeWebView mWebView;
    @BindView(R.id.viewError)
    View viewError;
    @BindView(R.id.linWeb)
    LinearLayout linWeb;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    //====================实例对象区==========================
    private AgentWeb mAgentWeb;
    //====================普通变量定义区=======================
    private String url;
    /**
     * Stays empty if the fragment has no arguments, so cookie syncs would then target an empty
     * URL.
     */
    private String baseUrl="";
    /**
     * Created in initView and handed to AgentWeb, so the bridge's message handling stays on the
     * WebView that AgentWeb drives.
     */
    private BridgeWebViewClient mBridgeWebViewClient;

    /**
     * Holds the drawing-cache bitmap from the most recent getSnapshot call.
     */
    private Bitmap bitmap;


    //初始化web
    private void checkSdkVersion() {
        // From API 21 on, this makes WebViews draw the whole document instead of only the visible
        // part, so a capture can include off-screen content; it only takes effect if called before
        // any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    /**
     * Packs the URL and the flag into the arguments so they survive the fragment being recreated.
     */
    public static HomeWebViewFragment newInstance(String param1, boolean isShowTopProgressBar) {
        HomeWebViewFragment fragment = new HomeWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, isShowTopProgressBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url=getArguments().getString(ARG_PARAM1);
            Uri baseUri=Uri.parse(url);
            this.baseUrl = baseUri.getScheme()+"://"+baseUri.getHost();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_web_view;
    }


    @Override
    protected void initView() {
        // Empties linWeb, so after setup its only child is the container that AgentWeb adds below.
        linWeb.removeAllViews();
        mBridgeWebViewClient = new BridgeWebViewClient(mWebView){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书校验失败时中止加载
            }
        };

        // getSnapshot reads getDrawingCache, which builds a bitmap only while the drawing cache is
        // enabled.
        mWebView.setDrawingCacheEnabled(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        textViewRight.setVisibility(View.GONE);
        // 设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(this);
        // 初始化清除缓存
        AgentWebConfig.clearDiskCache(mActivity);

        // The -1 and -2 layout params are match_parent width and wrap_content height. Passing the
        // bound mWebView makes the bridge handlers registered below apply to the page AgentWeb
        // loads. go(url) starts the load right away, before the handlers and stored cookies at the
        // end of this method are in place; onProgressChanged syncs the cookies again once the page
        // completes.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linWeb, new LinearLayout.LayoutParams(-1, -2))
                .closeIndicator()
                .setWebView(mWebView)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mBridgeWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);
        //自适应屏幕
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, the page is laid out at its own viewport width and
        // zoomed out to fit the screen.
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
        // The refresh listener stays attached, but the pull gesture is off until something calls
        // setEnabled(true).
        swipeRefreshLayout.setEnabled(false);

        // Only toggles the error overlay; the load above has already been started in either case.
        if (NetworkUtils.isConnected(mActivity)) {
            viewError.setVisibility(View.GONE);
        } else {
            viewError.setVisibility(View.VISIBLE);
        }
        //登录接口
        mWebView.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies to the page before parsing, so the JavaScript callback fires even when
                // the payload is empty or bad.
                function.onCallBack("");
                if (!StringUtils.isEmpty(data)) {
                    HLogUtil.e("data==" + data);
                    // A payload without user_id makes getString return null, and trim then throws
                    // a NullPointerException.
                    String user_id = JSON.parseObject(data).getString("user_id").trim();
                    // This stored id is read back by the cookie syncs here and by addShopCar in
                    // the product list to decide whether the user is logged in.
                    SPUtil.putStringForDefault("userId",user_id);
                }
            }
        });
        //页面跳转接口
        mWebView.registerHandler("openUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                if (!StringUtils.isEmpty(data)) {
                    HLogUtil.e("data==" + data);
                    // This local shadows the url field; if the key is missing, null is passed to
                    // the new activity unchanged.
                    String url = JSON.parseObject(data).getString("url");
                    Intent mIntent = new Intent();
                    mIntent.putExtra("url",url);
                    mIntent.setClass(mActivity, AppWebViewActivity.class);
                    mActivity.startActivity(mIntent);
                }
            }
        });
        //跳转原生页面："1"、"2"、"3" 切换主页标签,"4" 登录页(含退出登录),"6" 地址管理页
        mWebView.registerHandler("goNativePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                if (!StringUtils.isEmpty(data)) {
                    HLogUtil.e("data==" + data);
                            JSONObject dataJson = JSON.parseObject(data);
                        // A missing pageType throws at trim. Values "1", "2" and "3" select tab
                        // indices 0, 2 and 3, so tab index 1 is never chosen here. Any other
                        // value, such as "5", does nothing. Each tab switch casts the top activity
                        // to MainActivity, so it needs MainActivity to be current.
                        String pageType = dataJson.getString("pageType").trim();
                        if(pageType.equals("1")){
                            ((MainActivity)AppStackManager.getAppStackManager().currentActivity()).switchTabPosition(0);
                        }else if(pageType.equals("2")){
                            ((MainActivity)AppStackManager.getAppStackManager().currentActivity()).switchTabPosition(2);
                        }else if(pageType.equals("3")){
                            ((MainActivity)AppStackManager.getAppStackManager().currentActivity()).switchTabPosition(3);
                        }else if(pageType.equals("4")){
                            // Login opens for every "4". The logout cleanup below runs only when
                            // action equals "logout", after login has already been started.
                            goActivityForResult(null, LoginActivity.class, 1000);

                            if (dataJson.containsKey("action") && dataJson.getString("action").equals("logout")) {
                                // Drops every WebView cookie and the stored session, then writes
                                // empty ECS cookies for baseUrl, so a later sync cannot restore
                                // the old login.
                                AgentWebConfig.removeAllCookies();
                                SPUtil.putStringForDefault("userId", "");
                                SPUtil.putStringForDefault("cookie", "");
                                AgentWebConfig.syncCookie(baseUrl, "ECS[user_id]="); // 移除
                                AgentWebConfig.syncCookie(baseUrl, "ECS_ID=");// 移除
                                //退出登录后购物车数量修改为0
                                SPUtil.putStringForDefault("shopCarCount","0");
                            // Logs what is left in the cookie store for baseUrl after the clear.
                            HLogUtil.i(AgentWebConfig.getCookiesByUrl(baseUrl));
                                ((MainActivity) AppStackManager.getAppStackManager().currentActivity()).switchTabPosition(0);
                            }
                        }else if(pageType.equals("6")){
                            // AddressManagerActivity is started with an empty bundle.
                            Bundle mBundle = new Bundle();
                            goActivity(mBundle, AddressManagerActivity.class);
                        }
                }
            }
        });
        // With empty preferences, the syncs below write "ECS[user_id]=" and "ECS_ID=" with empty
        // values.
        String cookie= SPUtil.getStringForDefault("cookie");
        String userId=SPUtil.getStringForDefault("userId");
        AgentWebConfig.syncCookie(baseUrl, "ECS[user_id]="+userId);
        AgentWebConfig.syncCookie(baseUrl, "ECS_ID="+cookie);
    }



    @Override
    protected void initAction() {

    }
    /**
     * Runs when viewError is tapped. It reloads whatever page is currently shown, not the start
     * URL, and only while a network is available.
     */
    @OnClick(R.id.viewError)
    void refreshLoad() {
        if (NetworkUtils.isConnected(mActivity)) {
            viewError.setVisibility(View.GONE);
            mAgentWeb.getWebCreator().getWebView().reload();
        } else {
            viewError.setVisibility(View.VISIBLE);
            ToastUitls.show("网络链接异常,请稍后重试");
        }
    }
    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Intermediate progress values are ignored; only a finished load reaches the cookie
            // sync.
            if (newProgress == 100) {//加载完成
                // unbind sets swipeRefreshLayout to null, so a callback arriving after the view is
                // torn down skips the whole block, cookie sync included.
                if(swipeRefreshLayout!=null)
                {
                    swipeRefreshLayout.setRefreshing(false);
                    HLogUtil.i("---onProgressChanged-100-"+view.getUrl());
                    String cookie=SPUtil.getStringForDefault("cookie");
                    String route=SPUtil.getStringForDefault("route");
                    String userId=SPUtil.getStringForDefault("userId");
                    // Re-syncs the stored session and route, so the page's next requests carry the
                    // same cookies that onRefresh sets.
                    AgentWebConfig.syncCookie(baseUrl, "ECS[user_id]="+userId);
                    AgentWebConfig.syncCookie(baseUrl, "ECS_ID="+cookie);
                    AgentWebConfig.syncCookie(baseUrl, "route="+route);
                }

            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Same teardown guard as in onProgressChanged; the title view is gone after unbind.
            if (textViewTitle == null) return;

            textViewTitle.setText(StringUtils.checkEmpty(title));
        }


        @Override
        public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result)
        {

            // Shows the JavaScript alert with the app's own message dialog. result.cancel() lets
            // the page's alert() call return, and returning true suppresses the WebView's default
            // dialog.
            AlertUtils.showMessage(message);
            result.cancel();
            return true;

        }
    };

    /**
     *  使用webview简单做截屏
     */
    public void getSnapshot() {

        // Depends on setDrawingCacheEnabled from initView. If no bitmap is available, compress
        // throws, and the catch only logs the message.
        bitmap=mWebView.getDrawingCache();
        try {
            // Uses a fixed name in external storage, so each capture overwrites the last one; the
            // JPEG is written at quality 70.
            String fileName =  Environment.getExternalStorageDirectory().getPath() + "/" + "webview_capture3.jpg";

            FileOutputStream fos = new FileOutputStream(fileName);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);

            fos.close();

            ToastUitls.show("截屏成功");
        } catch (Exception e) {

            HLogUtil.e(e.getMessage());

        }



    }

    //=========================接口请求区====================
    @Override
    public void onRefresh() {
        // Syncs the same three cookies as a finished load, then loads the original start URL
        // rather than reloading the current page, as refreshLoad does.
        String cookie= SPUtil.getStringForDefault("cookie");
        String route=SPUtil.getStringForDefault("route");
        String userId=SPUtil.getStringForDefault("userId");
        AgentWebConfig.syncCookie(baseUrl, "ECS[user_id]="+userId);
        AgentWebConfig.syncCookie(baseUrl, "ECS_ID="+cookie);
        AgentWebConfig.syncCookie(baseUrl, "route="+route);
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

}
