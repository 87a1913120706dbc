/*
 * Backs the order-list fragment, where getOrderData pages through orders of one status and the
 * other methods act on a single order as the detail presenter does. Each request method merges its
 * arguments into RequestParamsUtil's default map, sends it as a JSON body through Api.addNetWork
 * and, after an isViewAttached check, hands the BaseBean result to a matching
 * OrderListForStatusFragment method. Only the single-order actions show and hide the progress
 * dialog; the paged load does not. The two payment methods start an Alipay payment on a background
 * thread or a WeChat payment from a JSON string.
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
import com.seltedor.mall.ui.fragment.OrderListForStatusFragment;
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

/**
 * BasePresenter supplies getView and isViewAttached, typed here to the fragment.
 */
public class OrderListPresenter extends BasePresenter<OrderListForStatusFragment> {


    /**
     * Loads one page of orders with the given status, sending page as text, so 3 becomes
     * "page":"3". isRefresh is never sent; the observer captures it and returns it on both success
     * and failure, so the fragment can tell a refresh from a later page.
     */
    public void getOrderData(String order_status, int page, boolean isRefresh) {
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean();
        params.put("status", order_status);
        params.put("page", "" + page);

        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        HLogUtil.e("params:" + requestStr);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        ApiService buildService = Api.getInstance().buildService(ApiService.class);
        // Only the observer is passed here, without the Consumer that the other methods use to
        // open a dialog.
        Api.addNetWork(buildService.getOrderList(requestBody), new BaseObserver<BaseBean<OrderDataBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        // The list load shows no progress dialog, so there is nothing to hide.
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<OrderDataBean> body) {

                        if (isViewAttached()) {
                            getView().getOrderDataSuccess(body, isRefresh);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // super keeps BaseObserver's default error handling before the fragment
                        // learns which kind of load failed.
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().getOrderDataFailed(isRefresh);
                        }
                    }
                }
        );
    }

    /**
     * Fetches payment data for orderId and pay_code, and sends the result to
     * getOrderPayInfoSuccess. With no callBackFailed override, failures get only BaseObserver's
     * handling.
     */
    public void getPayInfo(String orderId, String payCode) {
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean();
        params.put("order_id", orderId);
        params.put("pay_code", payCode);

        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        HLogUtil.e("params:" + requestStr);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        ApiService buildService = Api.getInstance().buildService(ApiService.class);
        // The Disposable callback opens the progress dialog, and callBackComplete closes it.
        Api.addNetWork(buildService.getOrderPayInfo(requestBody), new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<BaseBean<SubmitOrderSuccessBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<SubmitOrderSuccessBean> body) {
                        if (isViewAttached()) {
                            getView().getOrderPayInfoSuccess(body);
                        }
                    }
                }
        );
    }


    /**
     * Sends order_id to the cancel endpoint and forwards the untyped BaseBean to
     * cancelOrderSuccess.
     */
    public void cancelOrder(String orderId) {
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean();
        params.put("order_id", orderId);

        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        HLogUtil.e("params:" + requestStr);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        ApiService buildService = Api.getInstance().buildService(ApiService.class);
        Api.addNetWork(buildService.cancelOrder(requestBody), new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<BaseBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean body) {

                        if (isViewAttached()) {
                            getView().cancelOrderSuccess(body);
                        }
                    }
                }
        );
    }


    /**
     * Posts order_id to confirmOrderReceived. Unlike the detail presenter, it reports success
     * through confirmOrderReceivedSuccess.
     */
    public void confirmOrderReceived(String orderId) {
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean();
        params.put("order_id", orderId);

        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        HLogUtil.e("params:" + requestStr);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        ApiService buildService = Api.getInstance().buildService(ApiService.class);
        Api.addNetWork(buildService.confirmOrderReceived(requestBody), new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<BaseBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean body) {
                        if (isViewAttached()) {
                            getView().confirmOrderReceivedSuccess(body);
                        }
                    }
                }
        );
    }


    /**
     * Arguments of the latest startPayForAliPay call, read later by the background subscribe body.
     */
    private String mOrderInfo;
    private Activity context;

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it is subscribed on Schedulers.io and
     * observed on the main thread. An exception from payV2 reaches onError through
     * Observable.create and is reported through onPayError as its toString text.
     */
    public void startPayForAliPay(Activity aty, String orderInfo) {
        mOrderInfo = orderInfo;
        context = aty;
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                PayTask pay = new PayTask(context);
                Map<String, String> result = pay.payV2(mOrderInfo, true);
                e.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to the view so it can cancel the payment stream.
                        // Nothing is registered while the view is detached.
                        if (isViewAttached()) {
                            getView().addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(Map<String, String> value) {
                        // The raw result map is logged before payCallBack lets the fragment read
                        // it.
                        HLogUtil.e(value.toString());
                        if (isViewAttached()) {
                            getView().payCallBack(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onPayError(e.toString());
                        }
                    }

                    // Only onNext is ever emitted, so completion never arrives.
                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Builds a PayReq from the JSON and sends it with IWXAPI.sendReq. A retcode key means an error
     * reply, whose retmsg is logged and shown as a toast. Bad JSON or a missing key throws
     * JSONException, which is only printed.
     */
    public void startPayWeiXin(Activity context, String json) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        try {
            IWXAPI weipPayApi = WXAPIFactory.createWXAPI(context, APP_ID);
            JSONObject jObj = new JSONObject(json);
            // Whether retcode exists decides the branch; its value is not read.
            if (!jObj.has("retcode")) {
                PayReq req = new PayReq();
                req.appId = jObj.getString("appid");
                req.partnerId = jObj.getString("partnerid");
                req.prepayId = jObj.getString("prepayid");
                req.nonceStr = jObj.getString("noncestr");
                req.timeStamp = jObj.getString("timestamp");
                req.packageValue = jObj.getString("package");
                req.sign = jObj.getString("sign");
                req.extData = "app data";
                weipPayApi.sendReq(req);
            } else {
                Log.d("PAY_GET", "返回错误" + jObj.getString("retmsg"));
                Toast.makeText(context, "返回错误" + jObj.getString("retmsg"),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
