/*
 * Drives the order-detail screen. Each network method merges its arguments into
 * RequestParamsUtil's default map, sends the result as a JSON body through one ApiService call via
 * Api.addNetWork, and reports back to the attached OrderDetailActivity. The request methods show
 * the activity's progress dialog from the Disposable callback, hide it in callBackComplete, and
 * pass the parsed BaseBean to a matching view method. Every callback first checks isViewAttached,
 * so nothing reaches a view that has been detached. Payment starts one of two ways:
 * startPayForAliPay runs the Alipay SDK on a background thread and hands its result map to the
 * view, while startPayWeiXin builds a WeChat PayReq from a JSON string.
 */
package com.seltedor.mall.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.OrderDetailBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.activity.OrderDetailActivity;
import com.seltedor.mall.utils.AlertUtils;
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
 * Typed on OrderDetailActivity, so getView() exposes that activity's dialog, result and payment
 * callbacks. getView and isViewAttached come from BasePresenter.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity> {

    /**
     * Loads one order. The body is the default parameter map plus order_id, so orderId "1001" adds
     * "order_id":"1001" before Gson serializes the map. HashMap.put replaces any default entry
     * that has the same key.
     */
    public void getOrderData(String orderId) {
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean();
        params.put("order_id", orderId);

        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        HLogUtil.e("params:" + requestStr);
        // The media type marks the body as UTF-8 JSON. Every request method in this class builds
        // the same type again.
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        ApiService buildService = Api.getInstance().buildService(ApiService.class);
        // The Consumer receives the request's Disposable and opens the progress dialog, which
        // callBackComplete closes again.
        Api.addNetWork(buildService.getOrderDetail(requestBody), new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<BaseBean<OrderDetailBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<OrderDetailBean> body) {

                        if (isViewAttached()) {
                            // The whole BaseBean wrapper is passed on, not only the
                            // OrderDetailBean inside it.
                            getView().getOrderDetailSuccess(body);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // super runs first so BaseObserver's own error handling still happens
                        // before the activity is told the load failed.
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().getOrderDetailFailed();
                        }
                    }
                }
        );
    }

    /**
     * Requests payment data for an order and a chosen pay_code, and hands the
     * SubmitOrderSuccessBean result to getOrderPayInfoSuccess. There is no callBackFailed
     * override, so a failure gets only BaseObserver's handling.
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
     * Sends no request; only remindCount picks the message. A count of 0 or 1 passes remindCount <
     * 2 and shows the reminder notice, while 2 or more, for example 2, shows the too-frequent
     * notice instead.
     */
    public void remindDeliver(int remindCount, String orderId) {
        if (remindCount < 2) {
            AlertUtils.showMessage("已提醒商户尽快发货，请耐心等待");
        } else {
            AlertUtils.showMessage("您的操作过于频繁，请稍后尝试");
        }
    }

    /**
     * Sends order_id to the cancel endpoint. BaseBean is used without a type argument because no
     * payload is read here; the view receives it through cancelOrderSuccess.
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
     * Same request shape as cancelOrder, but it posts to confirmOrderReceived and reports through
     * confirmOrderSuccess.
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
                            getView().confirmOrderSuccess(body);
                        }
                    }
                }
        );
    }

    /**
     * Posts the order id and invoice_no to the scanCode endpoint and reports through
     * scanCodeSuccess.
     */
    public void submitOrderCode(String orderId, String shippingName, String invoiceNo) {
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean();
        params.put("order_id", orderId);
        params.put("shipping_name", "");
        params.put("invoice_no", invoiceNo);

        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        HLogUtil.e("params:" + requestStr);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        ApiService buildService = Api.getInstance().buildService(ApiService.class);
        Api.addNetWork(buildService.scanCode(requestBody), new Consumer<Disposable>() {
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
                            getView().scanCodeSuccess(body);
                        }
                    }
                }
        );
    }


    /**
     * Hold the arguments of the latest startPayForAliPay call so the background subscribe body can
     * read them.
     */
    private String mOrderInfo;
    private Activity context;

    /**
     * Alipay's PayTask.payV2 blocks until the payment flow finishes, so it runs on Schedulers.io
     * and its result map is observed on the main thread, where the view can be updated. If payV2
     * throws, Observable.create routes the exception to onError, which reports it through
     * onPayError as its toString text.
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
                        // Registering the Disposable with the view lets the view dispose the
                        // payment subscription. While no view is attached, the Disposable is not
                        // registered.
                        if (isViewAttached()) {
                            getView().addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(Map<String, String> value) {
                        // The result map is logged whole before payCallBack lets the activity
                        // interpret it.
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

                    // The emitter only ever calls onNext, so this method is never reached and has
                    // nothing to do.
                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Builds a WeChat PayReq from the server's JSON and hands it to IWXAPI.sendReq. A retcode key
     * marks an error reply, and its retmsg is logged and shown as a short toast instead. A
     * malformed string or a missing key makes JSONObject throw JSONException, which is only
     * printed, so the user sees nothing.
     */
    public void startPayWeiXin(Activity context, String json) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        try {
            IWXAPI weipPayApi = WXAPIFactory.createWXAPI(context, APP_ID);
            JSONObject jObj = new JSONObject(json);
            // Whether retcode exists is the whole success test; its value is never read.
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
