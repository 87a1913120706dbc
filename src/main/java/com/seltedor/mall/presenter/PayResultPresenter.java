/*
 * Drives the payment result screen: it loads a paged product list, adds items to the cart, and
 * starts Alipay or WeChat payment. The list and cart requests go through Api.addNetWork with an
 * IDataObserver bound to PayResultActivity, and their outcomes are reported to the view. Alipay
 * payment stores the order string and activity in fields and runs the blocking PayTask call on an
 * io thread. Its result map is delivered to the view on the main thread, and only while the view
 * is attached. WeChat payment parses a JSON order string into a PayReq and sends it; no outcome
 * from it reaches the view here.
 */
package com.seltedor.mall.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seltedor.mall.contract.PayResultContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.PayResultActivity;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultPresenter extends BasePresenter<PayResultActivity> implements PayResultContract.IPayResultPresenter {


    /**
     * Used by the product list request; addShopCar builds its own service instance instead.
     */
    private ApiService apiService = Api.getInstance().buildService(ApiService.class);
    /**
     * Set by startPayForAliPay and read inside the io-thread subscribe; a second call before the
     * first subscribe runs overwrites it.
     */
    private String mOrderInfo;
    private Activity context;


    @Override
    public void getProductListData(int page) {
        // Only the first page shows the dialog, so loading later pages does not block the screen;
        // onComplete still hides it for every page.
        if (page == 1)
            showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        // The page goes as a string, e.g. 2 becomes "2".
        mParamsMap.put("page", "" + page);
        Api.addNetWork(apiService.getPayResultListData(mParamsMap), new IDataObserver<BaseBean<ProductListBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<ProductListBean> mResultData) {
                // A null reply or null data counts as a failure, so the view gets onFail() rather
                // than an empty list.
                if (mResultData != null && mResultData.getData() != null) {
                    getView().onProductListSuccess(mResultData.getData());
                } else {
                    getView().onFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network or parse errors also end in onFail(), so the view can stop its loading
                // state the same way.
                getView().onFail();
            }


            @Override
            public void onComplete() {
                super.onComplete();
                hideProgressDialog();
            }
        });

    }

    @Override
    public void startPayForAliPay(Activity activity, String orderInfo) {
        // These fields, not the parameters, are what the subscribe block reads when it runs later
        // on the io thread.
        mOrderInfo = orderInfo;
        context = activity;
        //rxjava线程切换
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                // payV2 blocks until the payment flow ends, which is why subscribeOn moves this
                // block to Schedulers.io and observeOn brings the result back to the main thread.
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(mOrderInfo, true);
                // Only onNext is emitted; an exception thrown by payV2 reaches the observer's
                // onError instead.
                e.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the view's disposables only while the view is
                        // attached; otherwise it is not registered.
                        if (isViewAttached())
                            getView().addDisposable(d);
                    }

                    @Override
                    public void onNext(Map<String, String> result) {
                        HLogUtil.e(result.toString());
                        if (isViewAttached()) {
                            getView().payCallBack(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's toString() is the only detail the view receives.
                        if (isViewAttached())
                            getView().onPayError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void startPayWeiXin(Activity activity, String orderInfo) {
        try {
            IWXAPI weipPayApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
            JSONObject json = new JSONObject(orderInfo);
            // A "retcode" key marks an error reply whose "retmsg" is logged and toasted; otherwise
            // every listed key must be present, since getString throws JSONException for a missing
            // key and no request is sent.
            if (!json.has("retcode")) {
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = "app data";
                // Hands the request to the WeChat SDK; its result does not come back through this
                // presenter.
                weipPayApi.sendReq(req);
            } else {
                Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
                Toast.makeText(activity, "返回错误" + json.getString("retmsg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addShopCar(String productId, String type) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("goods_id", productId);
        mParamsMap.put("goods_type", type);
        Gson gson = new Gson();
        // The parameters go as a JSON body, not a form map, e.g.
        // {"goods_id":"12","goods_type":"1",...} plus the default keys.
        String requestStr = gson.toJson(mParamsMap);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).addShopCar(requestBody), new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                // The reply body is not inspected; any success callback counts as added.
                getView().onAddShopCarSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onAddShopCarFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideProgressDialog();
            }
        });
    }
}
