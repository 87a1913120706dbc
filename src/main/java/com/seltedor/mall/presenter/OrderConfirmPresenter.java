/*
 * Drives checkout: it loads the pre-order summary, submits the order, and starts payment through
 * either the Alipay or the WeChat SDK. orderConfirmPre and submitOrder go through Api.addNetWork
 * with IDataObserver. They report success with the data and call onFail for missing data or
 * errors, and orderConfirmPre also calls it for negative failure codes. submitOrder posts a
 * Gson-built JSON body rather than form fields. startPayForAliPay runs the Alipay call on an io
 * thread and returns the result map on the main thread, while startPayWeiXin parses the order
 * string into a WeChat PayReq.
 */
package com.seltedor.mall.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seltedor.mall.contract.OrderConfirmContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.OrderConfirmDataBean;
import com.seltedor.mall.model.bean.OrderConfirmParamsBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.OrderConfirmActivity;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;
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

/**
 * 提交订单
 */
public class OrderConfirmPresenter extends BasePresenter<OrderConfirmActivity> implements OrderConfirmContract.IOrderConfirmPresenter {

    private ApiService apiService = Api.getInstance().buildService(ApiService.class);

    /**
     * 提交订单预加载数据.
     */
    @Override
    public void orderConfirmPre(String productId, String cart_type, String liveID) {

        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        // goods_id, cart_type and live_id are passed through exactly as the caller gives them.
        mParamsMap.put("goods_id", productId);
        mParamsMap.put("cart_type", cart_type);
        mParamsMap.put("live_id", liveID);

        Api.addNetWork(apiService.orderConfirmPre(mParamsMap),
                new IDataObserver<BaseBean<OrderConfirmDataBean>>(getView()) {

                    @Override
                    protected void onSuccess(BaseBean<OrderConfirmDataBean> mResultData) {
                        // A null envelope and null data both count as failure, so onSuccess always
                        // ends in exactly one of the two view callbacks.
                        if (mResultData != null && mResultData.getData() != null) {
                            getView().onOrderConfirmPreSuccess(mResultData.getData());
                        } else {
                            getView().onFail();
                        }
                    }

                    @Override
                    protected void onFailed(BaseBean<OrderConfirmDataBean> mResultData) {
                        super.onFailed(mResultData);
                        // Only negative codes reach onFail. A failed envelope with code 0 or above
                        // gets only the super handling.
                        if (mResultData.code <0) {
                            getView().onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport or parse errors also end in onFail, so the view treats them
                        // the same way as a missing body.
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
    public void submitOrder(OrderConfirmParamsBean confirmParamsBean) {
        // Uses an Object-valued map so goods_list keeps its own type when Gson serialises the map.
        HashMap<String, Object> mParamsMap = RequestParamsUtil.getDefaultObjectRequestBean();
        mParamsMap.put("goods_id", confirmParamsBean.goods_id);
        mParamsMap.put("pay_code", confirmParamsBean.pay_code);
        // surplus is turned into text, so a value of 12.5 goes out as the JSON string "12.5", not
        // a number.
        mParamsMap.put("surplus", confirmParamsBean.surplus + "");

        mParamsMap.put("consignee", confirmParamsBean.consignee);
        mParamsMap.put("province", confirmParamsBean.province); /*省*/
        mParamsMap.put("city", confirmParamsBean.city); /*市*/
        mParamsMap.put("district", confirmParamsBean.district); /*区*/
        mParamsMap.put("address", confirmParamsBean.address); /*详细*/
        mParamsMap.put("tel", confirmParamsBean.tel); /*手机*/

        mParamsMap.put("postscript", confirmParamsBean.postscript);
        mParamsMap.put("cart_type", confirmParamsBean.cart_type);
        // live_id is the only field passed through StringUtils.checkEmpty before sending.
        mParamsMap.put("live_id", StringUtils.checkEmpty(confirmParamsBean.live_id));
        mParamsMap.put("goods_list", confirmParamsBean.goods_list);

        Gson gson = new Gson();
        // The whole map, including the default request fields, becomes one JSON object, and the
        // full string is logged before sending.
        String requestStr = gson.toJson(mParamsMap);
        HLogUtil.e("params:" + requestStr);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        // Sent to submitOrder2 as an application/json body in UTF-8 instead of as form fields.
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);

        Api.addNetWork(apiService.submitOrder2(requestBody),
                new IDataObserver<BaseBean<SubmitOrderSuccessBean>>(getView()) {
                    @Override
                    protected void onSuccess(BaseBean<SubmitOrderSuccessBean> mResultData) {
                        if (mResultData != null && mResultData.getData() != null) {
                            getView().submitOrderSuccess(mResultData.getData());
                        } else {
                            getView().onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        HLogUtil.e("==submitOrdersubmitOrder=" + e.toString());
                        getView().onFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Both fields are set by startPayForAliPay and read later inside subscribe on the io thread,
     * and a later call overwrites them.
     */
    private String mOrderInfo; // 预支付码
    private Activity context;

    /**
     * 开始支付
     */
    @Override
    public void startPayForAliPay(Activity activity, String orderInfo) {
        mOrderInfo = orderInfo; //预支付码
        context = activity;
        // payV2 blocks until the Alipay flow returns, so the work is subscribed on Schedulers.io
        // and observed on the main thread, where the view is touched.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(context);
                //调用支付SDK的支付方法,返回支付结果的字符串
                //返回商品订单的支付结果
                Map<String, String> result = alipay.payV2(mOrderInfo, true);
                // The emitter sends one result and never calls onComplete, so the empty onComplete
                // below is not reached on this path.
                e.onNext(result); // 发送
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to the view's addDisposable only while a view
                        // is attached.
                        if(isViewAttached()){
                            getView().addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(Map<String, String> result) {
                        HLogUtil.e(result.toString());
                        if(isViewAttached()){
                            // The raw result map from payV2 goes to the view unparsed.
                            getView().payCallBack(result); //支付回调
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isViewAttached()){
                            // Exceptions thrown by PayTask arrive here on the main thread and are
                            // passed to the view as text.
                            getView().onPayError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param activity  上下文
     * @param orderInfo 预支付参数
     */
    @Override
    public void startPayWeiXin(Activity activity, String orderInfo) {
        try {
            // The API object is created on each call, and the same activity is also used for the
            // error toast below.
            IWXAPI weipPayApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

            JSONObject json = new JSONObject(orderInfo);

            // A JSON reply containing retcode is treated as a server error, and its retmsg is
            // logged and shown instead of starting payment.
            if (!json.has("retcode")) {
                PayReq req = new PayReq();
                // Every field is read with getString, so any missing key throws JSONException and
                // lands in the catch below.
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                // extData is a fixed string that WeChat returns with its pay response.
                req.extData = "app data"; // optional
                //开启微信支付
                weipPayApi.sendReq(req);
            } else {
                Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
                Toast.makeText(activity, "返回错误" + json.getString("retmsg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed orderInfo or missing keys end here with only a toast and no view callback.
            e.printStackTrace();
            ToastUitls.show("微信支付异常 请稍后重试");
        }
    }
}
