/*
 * Runs the order actions of the search-result screen: a paged keyword search, fetching payment
 * data for an order, cancelling, confirming receipt, and starting a payment through PayTask or
 * IWXAPI. Each network method merges the default request parameters with its own keys, serialises
 * the map with Gson and posts it through Api.addNetWork as a UTF-8 JSON body. Results reach
 * SearchResultActivity only while isViewAttached() is true, so a response that arrives after the
 * view has detached is dropped. The three single-order actions show the progress dialog when the
 * request is subscribed and hide it on completion; the search shows none.
 */
package com.seltedor.mall.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.OrderDataBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.activity.SearchResultActivity;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultPresenter extends BasePresenter<SearchResultActivity> {
    public void searchOrder(String status, String searchKey, int pageNum, boolean isRefresh) {
        // Example: searchOrder("1", "shoe", 2, false) adds status "1", page "2" and keyword "shoe"
        // to the defaults, and hands false back unchanged to whichever view callback fires.
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean();
        defaultRequestBean.put("status", status);
        // The map holds only strings, so the page number is concatenated into one.
        defaultRequestBean.put("page", "" + pageNum);
        defaultRequestBean.put("keyword", searchKey);

        Gson gson = new Gson();
        String params = gson.toJson(defaultRequestBean);

        // Logs the whole request body, default parameters included.
        HLogUtil.e("params:" + params);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, params);

        final ApiService apiService = Api.getInstance().buildService(ApiService.class);
        Api.addNetWork(apiService.getOrderList(requestBody), new BaseObserver<BaseBean<OrderDataBean>>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean<OrderDataBean> baseBean) {
                if (isViewAttached()) {
                    getView().getOrderDataSuccess(baseBean, isRefresh);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // The super call runs BaseObserver's own failure handling before the view is told.
                super.callBackFailed(e);
                if (isViewAttached()) {
                    getView().getOrderDataFailed(isRefresh);
                }
            }

            @Override
            protected void callBackComplete() {

            }
        });
    }

    public void getPayInfo(String orderId, String payCode) {
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean();
        defaultRequestBean.put("order_id", orderId);
        defaultRequestBean.put("pay_code", payCode);

        Gson gson = new Gson();
        String params = gson.toJson(defaultRequestBean);

        HLogUtil.e("params:" + params);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, params);

        final ApiService apiService = Api.getInstance().buildService(ApiService.class);
        // This overload of addNetWork also takes a Consumer that runs on subscription, and that is
        // where the progress dialog is shown.
        Api.addNetWork(apiService.getOrderPayInfo(requestBody), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean<SubmitOrderSuccessBean>>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean<SubmitOrderSuccessBean> baseBean) {
                if (isViewAttached()) {
                    getView().getOrderPayInfoSuccess(baseBean);
                }
            }

            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }

    public void cancelOrder(String orderId) {
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean();
        defaultRequestBean.put("order_id", orderId);

        Gson gson = new Gson();
        String params = gson.toJson(defaultRequestBean);

        HLogUtil.e("params:" + params);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, params);

        final ApiService apiService = Api.getInstance().buildService(ApiService.class);
        // Same show-on-subscribe and hide-on-complete pattern as getPayInfo, with a plain BaseBean
        // response.
        Api.addNetWork(apiService.cancelOrder(requestBody), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().cancelOrderSuccess(baseBean);
                }
            }

            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }

    public void confirmOrderReceived(String orderId) {
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean();
        defaultRequestBean.put("order_id", orderId);

        Gson gson = new Gson();
        String params = gson.toJson(defaultRequestBean);

        HLogUtil.e("params:" + params);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, params);

        final ApiService apiService = Api.getInstance().buildService(ApiService.class);
        // Same pattern as cancelOrder, with a different endpoint and view callback.
        Api.addNetWork(apiService.confirmOrderReceived(requestBody), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().confirmOrderReceivedSuccess(baseBean);
                }
            }

            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }

    public void startPayForAliPay(Activity activity, String orderInfo) {
        // subscribe reads these fields on the io thread, so it sees the values from the most
        // recent call.
        mOrderInfo = orderInfo;
        context = activity;
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                // payV2 blocks until the payment flow returns, which is why the work runs on
                // Schedulers.io() and not on the main thread.
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(mOrderInfo, true);
                // Only onNext is emitted; observeOn delivers the result map on the main thread.
                e.onNext(result);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            // Registers the subscription with the view through addDisposable.
                            getView().addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(Map<String, String> result) {
                        // The raw result map is logged before the attachment check, so it is
                        // logged even when the view is gone.
                        HLogUtil.e(result.toString());
                        if (isViewAttached()) {
                            getView().payCallBack(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // An exception thrown inside subscribe, for example by payV2, arrives
                            // here and reaches the view as a string.
                            getView().onPayError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Set by startPayForAliPay just before subscribing. They are fields because the anonymous
     * ObservableOnSubscribe reads them later on another thread.
     */
    private String mOrderInfo;
    private Activity context;


    public void startPayWeiXin(Activity activity, String orderInfo) {
        try {
            IWXAPI weipPayApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
            JSONObject json = new JSONObject(orderInfo);
            // A "retcode" key marks an error reply. Otherwise the JSON must hold appid, partnerid,
            // prepayid, noncestr, timestamp, package and sign, and each is copied into the PayReq.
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
                // sendReq passes the request on through IWXAPI; the payment result does not come
                // back through this method.
                weipPayApi.sendReq(req);
            } else {
                // The error reply's retmsg is both logged and shown to the user in a short toast.
                Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
                Toast.makeText(activity, "返回错误" + json.getString("retmsg"),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks one of the keys, throws JSONException, which
            // is only printed; the user sees no message.
            e.printStackTrace();
        }
    }
}
