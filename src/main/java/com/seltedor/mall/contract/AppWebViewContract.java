package com.seltedor.mall.contract;

import android.app.Activity;

import com.seltedor.mall.model.bean.UploadFileBean;

import java.util.List;
import java.util.Map;

public interface AppWebViewContract {

    /**
     * View callbacks for the in-app web page: browser handoff, payment results, permission checks,
     * exit prompt and upload results.
     */
    interface IAppWebView extends BaseContract.IBase {

        /**
         * 打开浏览器
         *
         * @param url
         */
        void openBrowser(String url);

        /**
         * 支付宝支付结果回调
         *
         * @param result
         */
        void payCallBack(Map<String, String> result);

        /**
         * Payment failure path, delivered with the error text msg instead of a result map.
         */
        void onPayError(String msg);

        /**
         * 检测权限
         */
        void checkPermission(int maxPic);

        /**
         * 展示退出弹框
         */
        void showExitDialog();

        /**
         * 上传文件成功回调
         *
         * @param uploadFileBean
         */
        void onUploadFileSuccess(UploadFileBean uploadFileBean);

    }

    /**
     * The presenter handles WeChat and Alipay payment, photos, file upload and update checks for
     * the web page. The orderInfo string carries the payment order data.
     */
    interface IAppWebViewPresenter extends BaseContract.IBasePresenter {

        /**
         * 微信支付
         *
         * @param activity
         * @param orderInfo
         */
        void startPayWeiXin(Activity activity, String orderInfo);

        /**
         * 支付宝支付
         *
         * @param activity
         * @param orderInfo
         */
        void startPayForAliPay(final Activity activity, final String orderInfo);

        /**
         * 拍照
         */
        void takePic(Activity activity, int maxPic);

        /**
         * 上传文件
         *
         * @param uploadList
         */
        void uploadFile(List<String> uploadList);

        /**
         * 检测更新
         */
        void checkVersion();

        /**
         * 展示更新弹框
         */
        void showUpdateDialog();

    }
}
