/*
 * Checks the server for a newer app build and offers it in a popup, and fetches the shopping-cart
 * item count for the main screen. checkVersion sends the parameters built by checkVersionParams. A
 * successful reply that carries a download URL is kept in mCheckVersionModel, and showUpdateDialog
 * then reads it, so that dialog must only run after such a reply. Confirming the popup hands the
 * stored URL to the view's openBrowser. The cart request passes the server's number straight to
 * the view.
 */
package com.seltedor.mall.presenter;

import com.flyco.dialog.widget.MaterialDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seltedor.mall.R;
import com.seltedor.mall.contract.MainContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CheckVersionModel;
import com.seltedor.mall.model.bean.ShopCarCountBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.activity.MainActivity;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.ParamsUtil;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainActivity> implements MainContract.IMainPresenter {

    /**
     * Built once in the constructor and reused by both requests.
     */
    private ApiService apiService;
    /**
     * Set only by a successful version check whose reply holds a download URL. showUpdateDialog
     * and its confirm listener read it, so it is null until such a reply arrives.
     */
    private CheckVersionModel mCheckVersionModel;
    private MaterialDialog updateDialog;

    public MainPresenter() {
        apiService = Api.getInstance().buildService(ApiService.class);
    }

    @Override
    public void checkVersion() {
        showProgressDialog();
        Api.addNetWork(apiService.checkVersion(checkVersionParams()), new BaseObserver<BaseBean<CheckVersionModel>>(getView()) {
            @Override
            protected void callBackComplete() {
                // The reply can arrive after the screen has gone, so the view is checked before
                // closing the progress dialog that checkVersion opened.
                if (MainPresenter.this.isViewAttached()) {
                    MainPresenter.this.getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<CheckVersionModel> checkVersionModelBaseBean) {
                HLogUtil.e(checkVersionModelBaseBean.toString());
                // The popup is shown only when the succeed flag equals "1" and the URL is neither
                // null nor empty. The null test comes first, so the && never lets isEmpty see a
                // null.
                if (checkVersionModelBaseBean.succeed.equals("1")) {
                    if (checkVersionModelBaseBean.getData().getAppUrl() != null && !StringUtils.isEmpty(checkVersionModelBaseBean.getData().getAppUrl())) {
                        mCheckVersionModel = checkVersionModelBaseBean.getData();
                        MainPresenter.this.showUpdateDialog();
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }

    @Override
    public void getShopCartCount() {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        Api.addNetWork(apiService.getShopCarCountData(mParamsMap), new BaseObserver<BaseBean<ShopCarCountBean>>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<ShopCarCountBean> resultData) {
                // Only a reply with data updates the count; otherwise the view keeps the count it
                // already shows.
                if (resultData.getData() != null) {
                    MainPresenter.this.getView().refreshShopCarCount(resultData.getData().number);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });

    }

    @Override
    public void showUpdateDialog() {
        String updateInfoLine = mCheckVersionModel.getVersionDescription();
        // HTML line breaks are removed and curly-quote entities become quote characters, e.g. "Fix
        // &ldquo;cart&rdquo;<br />" becomes "Fix “cart”". An empty description falls back to the
        // fixed update prompt. The description must not be null, since length() is called on it.
        String updateInfo = updateInfoLine.length() > 0 ? updateInfoLine.replaceAll("<br />", "").replaceAll("&ldquo;","“").replaceAll("&rdquo;","”") : "有新版本 请更新！";
        // A confirm popup with no title, drawn with the app's own update layout; no cancel
        // callback is given, so only confirming does anything.
        new XPopup.Builder(getView().mContext)
                .asConfirm(
                        null,
                        updateInfo,
                        "",
                        "",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Opens the URL stored by the last successful version check.
                                MainPresenter.this.getView().openBrowser(mCheckVersionModel.getAppUrl());
                            }
                        },
                        null,
                        false).bindLayout(R.layout.app_update_dialog).show();
    }

    /**
     * 检测版本信息
     */
    Map<String, Object> checkVersionParams() {
        // The version-check request holds a fixed app type and project id plus this build's
        // version code, version name and CHANNEL metadata. The map returned by
        // ParamsUtil.encryptionParams, not this raw map, is what gets sent.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appType", "1");
        paramsMap.put("appVer", SystemUtils.getVersionCode()); //构建号
        paramsMap.put("channel", SystemUtils.getMetaData("CHANNEL"));//渠道
        paramsMap.put("projectId", "58");
        paramsMap.put("sysVer", SystemUtils.getVersionName()); //版本号
        return ParamsUtil.encryptionParams(paramsMap);
    }

}
