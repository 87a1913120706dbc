/*
 * Hosts a web page for the app and bridges it to native code. initData derives the page's origin
 * from the "url" extra; initView puts the stored cookies on that origin before the first load and
 * builds the web view; initAction registers the bridge handlers. pay and takePic park the page's
 * callback in mPendingCallBack, and the result arrives later through payCallBack, the bus event in
 * MainEvent or onUploadFileSuccess, after which answerPage sends it back once. Activity results
 * resume these flows: picked images are uploaded, and a finished login reloads the page with fresh
 * cookies.
 */
package com.seltedor.mall.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.AppWebViewContract;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.model.bean.UploadFileBean;
import com.seltedor.mall.model.rxbus.IEvent;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.WeiXinPayEvent;
import com.seltedor.mall.presenter.AppWebViewPresenter;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.AndroidInterface;
import com.seltedor.mall.utils.AppStackManager;
import com.seltedor.mall.utils.NetworkUtils;
import com.seltedor.mall.utils.PermissionUtils;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;
import com.zhihu.matisse.Matisse;

import java.util.Map;

/**
 * The app's web page: loads the "url" extra in a bridge web view, titled by the page. The page may
 * call the bridge handlers login, openUrl, goNativePage, pay (Alipay or WeChat) and takePic (pick
 * and upload images); pay and takePic answer the page's callback with their result.
 */
public class AppWebViewActivity extends BaseRxDisposableActivity<AppWebViewActivity, AppWebViewPresenter> implements AppWebViewContract.IAppWebView {

    /**
     * Matched in onActivityResult to pick up the image chooser's result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Login is opened for a result with this code, so a successful login reloads the page.
     */
    private static final int REQUEST_LOGIN = 1000;
    private static final int REQUEST_PERMISSION = 100;

    LinearLayout linWeb;
    TextView textViewTitle;
    TextView textViewRight;
    BridgeWebView mWebView;
    View viewError;
    ImageView imageViewBack;
    SmartRefreshLayout smarkLayout;

    private AgentWeb mAgentWeb;
    private String url;
    /**
     * Scheme plus host of url, which is the address the cookies are set for.
     */
    private String baseUrl = "";
    /**
     * The image count asked for, kept so the permission result can start the chooser with the same
     * limit.
     */
    private int mMaxPic;
    // The page's callback waiting for a payment or an upload.
    private CallBackFunction mPendingCallBack;

    @Override
    protected int initContentView() {
        return R.layout.activity_app_web_view;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        Uri baseUri = Uri.parse(StringUtils.checkEmpty(url));
        baseUrl = baseUri.getScheme() + "://" + baseUri.getHost();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initView() {
        textViewRight.setVisibility(View.GONE);
        // Cookies go in before go(url) below, so the first request already carries them.
        syncCookie();
        // AgentWeb is given this BridgeWebView, so the bridge handlers registered in initAction
        // and AgentWeb's back navigation act on the same view.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linWeb, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebView(mWebView)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (textViewTitle != null) {
                            textViewTitle.setText(StringUtils.checkEmpty(title));
                        }
                    }
                })
                .setWebViewClient(new BridgeWebViewClient(mWebView) {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();// 证书校验失败时中止加载
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        // Only main-frame failures show the error view; a failed image or script
                        // inside a loaded page does not.
                        if (request.isForMainFrame() && viewError != null) {
                            viewError.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);
        mWebView.addJavascriptInterface(new AndroidInterface(mAgentWeb, this), "android");
        // When offline at start, the error view shows at once instead of waiting for a load error.
        viewError.setVisibility(NetworkUtils.isConnected(this) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initAction() {
        //登录接口
        mWebView.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page is answered with an empty string at once, before the data is read.
                function.onCallBack("");
                if (!StringUtils.isEmpty(data)) {
                    // user_id is stored trimmed, and the next syncCookie sends it as the
                    // ECS[user_id] cookie.
                    SPUtil.putStringForDefault("userId", JSON.parseObject(data).getString("user_id").trim());
                }
            }
        });
        //页面跳转接口
        mWebView.registerHandler("openUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                if (!StringUtils.isEmpty(data)) {
                    // Each openUrl stacks a new instance of this activity, so going back from it
                    // returns to the calling page.
                    Intent mIntent = new Intent(mContext, AppWebViewActivity.class);
                    mIntent.putExtra("url", JSON.parseObject(data).getString("url"));
                    startActivity(mIntent);
                }
            }
        });
        //跳转原生页面："1"、"2"、"3" 主页标签,"4" 登录页(含退出登录),"6" 地址管理页
        mWebView.registerHandler("goNativePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                JSONObject dataJson = JSON.parseObject(data);
                String pageType = dataJson.getString("pageType").trim();
                if (pageType.equals("1") || pageType.equals("2") || pageType.equals("3")) {
                    // pageType "1" maps to home index 0, while "2" and "3" pass their own number
                    // as the index; a value such as "5" matches no branch and does nothing.
                    AppStackManager.getAppStackManager().goHome(pageType.equals("1") ? 0 : Integer.parseInt(pageType));
                } else if (pageType.equals("4")) {
                    // Only action "logout" clears the web cookies, the stored user id and session
                    // cookie, and resets the cart count to "0" before the login page opens.
                    if ("logout".equals(dataJson.getString("action"))) {
                        AgentWebConfig.removeAllCookies();
                        SPUtil.putStringForDefault("userId", "");
                        SPUtil.putStringForDefault("cookie", "");
                        SPUtil.putStringForDefault("shopCarCount", "0");
                    }
                    // Opened for a result so onActivityResult can reload this page after a
                    // successful login.
                    goActivityForResult(null, LoginActivity.class, REQUEST_LOGIN);
                } else if (pageType.equals("6")) {
                    goActivity(null, AddressManagerActivity.class);
                }
            }
        });
        //支付接口：{pay_type: alipay|wxh5, pay_data}，回调支付结果
        mWebView.registerHandler("pay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                SubmitOrderSuccessBean payBean = JSON.parseObject(data, SubmitOrderSuccessBean.class);
                // Unlike the other handlers, pay does not answer at once; the callback waits for
                // the payment result.
                mPendingCallBack = function;
                if ("alipay".equals(payBean.pay_type)) {
                    mPresenter.startPayForAliPay(AppWebViewActivity.this, payBean.pay_data);
                } else {
                    // Any pay_type other than "alipay" takes the WeChat path, whose result comes
                    // back as a bus event.
                    mPresenter.startPayWeiXin(AppWebViewActivity.this, payBean.pay_data);
                }
            }
        });
        //选图并上传：{max}，回调上传后的图片地址
        mWebView.registerHandler("takePic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mPendingCallBack = function;
                // With no data or no max field, the limit is 1: "{}" gives null here and then
                // checkPermission(1), while {"max":3} gives 3.
                Integer max = StringUtils.isEmpty(data) ? null : JSON.parseObject(data).getInteger("max");
                checkPermission(max == null ? 1 : max);
            }
        });
    }

    private void syncCookie() {
        // Runs before the first load and before each reload, so a login or logout in between is
        // reflected.
        AgentWebConfig.syncCookie(baseUrl, "ECS[user_id]=" + SPUtil.getStringForDefault("userId"));
        AgentWebConfig.syncCookie(baseUrl, "ECS_ID=" + SPUtil.getStringForDefault("cookie"));
        AgentWebConfig.syncCookie(baseUrl, "route=" + SPUtil.getStringForDefault("route"));
    }

    private void answerPage(Object result) {
        if (mPendingCallBack != null) {
            // The result is serialized to JSON for the page, and the callback is cleared so it is
            // answered only once; a later result with none pending is dropped. A second pay or
            // takePic before a result replaces the first callback, which then gets no answer.
            mPendingCallBack.onCallBack(JSON.toJSONString(result));
            mPendingCallBack = null;
        }
    }

    void refreshLoad() {
        // When offline, the page is not reloaded; the error view and a toast show instead.
        if (NetworkUtils.isConnected(this)) {
            viewError.setVisibility(View.GONE);
            syncCookie();
            mWebView.reload();
        } else {
            viewError.setVisibility(View.VISIBLE);
            ToastUitls.show("网络链接异常,请稍后重试");
        }
    }

    void clickBack() {
        // Steps back through the web history first and closes the activity only when there is
        // none.
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    @Override
    public void openBrowser(String url) {
        try {
            // When no app can open the url, startActivity throws and the exception is only logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payCallBack(Map<String, String> result) {
        // Answers the pending pay callback with the payment result map as JSON.
        answerPage(result);
    }

    @Subscribe
    public void MainEvent(IEvent event) {
        if (event instanceof WeiXinPayEvent) {
            answerPage(((WeiXinPayEvent) event).getPayResultBean());
        }
    }

    @Override
    public void onPayError(String r) {
        AlertUtils.showMessage(r);
    }

    @Override
    public void checkPermission(int flag) {
        mMaxPic = flag;
        // When access is already granted, the chooser opens now; otherwise
        // onRequestPermissionsResult continues with mMaxPic.
        if (PermissionUtils.checkPermission(this, REQUEST_PERMISSION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mPresenter.takePic(this, flag);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            // Any denied permission stops here with a toast; the chooser does not open and the
            // page callback stays pending.
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUitls.show("请开启相机和存储权限");
                return;
            }
        }
        mPresenter.takePic(this, mMaxPic);
    }

    @Override
    public void showExitDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.content("确定离开当前页面吗?").isTitleShow(false).btnText("取消", "确定").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Only the confirm button closes the page; the other just dismisses the dialog.
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onUploadFileSuccess(UploadFileBean uploadFileBean) {
        // Sends the uploaded file data back to the page that called takePic.
        answerPage(uploadFileBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or login gives no RESULT_OK and changes nothing, leaving any pending
        // callback waiting.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            showProgressDialog("上传中...");
            // obtainPathResult turns the chooser's result into file paths; the upload's outcome
            // reaches the page through onUploadFileSuccess.
            mPresenter.uploadFile(Matisse.obtainPathResult(data));
        } else if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            // The reload re-syncs cookies, so the page sees the new login.
            refreshLoad();
        }
    }

    @Override
    protected AppWebViewPresenter createPresenter() {
        return new AppWebViewPresenter();
    }
}
