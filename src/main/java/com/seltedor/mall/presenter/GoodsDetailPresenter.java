/*
 * Backs GoodsDetailActivity with two JSON requests: loading a product's details and adding it to
 * the cart. Each request builds a JSON body from the default parameter map. It then hands
 * Api.addNetWork a Consumer of the request's Disposable, which shows the progress dialog, and a
 * BaseObserver whose callBackComplete hides it. Results reach the activity through its success or
 * failure methods, each guarded by isViewAttached, so a detached activity gets no calls.
 */
package com.seltedor.mall.presenter;

import com.google.gson.Gson;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.GoodsDetailDataBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.activity.GoodsDetailActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailActivity> {

    /**
     * productId is sent under the key goods_id, and the parsed BaseBean is passed to the activity
     * whole.
     */
    public void getGoodsDetail(String productId) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("goods_id", productId);
        Gson gson = new Gson();
        String requestStr = gson.toJson(mParamsMap);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getGoodsDetails(requestBody),
                new Consumer<Disposable>() {
                    // The Disposable is not kept; this consumer only shows the dialog.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean<GoodsDetailDataBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<GoodsDetailDataBean> baseBean) {
                        if (isViewAttached()) {
                            getView().getGoodsDetailSuccess(baseBean);
                        }
                    }

                    // A failure goes to the base handling; completion has already hidden the
                    // dialog.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        super.callBackFailed(e);
                    }
                });
    }


    /**
     * Sends goods_id, goods_type and live_id together, and passes the response, typed as a raw
     * BaseBean, to addShopCarSuccess as is.
     */
    public void addShopCar(String goodsId, String goodsType, String liveId) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("goods_id",goodsId);
        mParamsMap.put("goods_type",goodsType);
        // live_id is the one field this cart request adds over HomePresenter's addShopCar, which
        // sends only goods_id and goods_type.
        mParamsMap.put("live_id",liveId);
        Gson gson = new Gson();
        // Gson writes the map as a flat JSON object of strings, for example
        // {"goods_id":"12","goods_type":"1",...}, together with whatever the default map already
        // holds.
        String requestStr = gson.toJson(mParamsMap);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).addShopCar(requestBody),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().addShopCarSuccess(baseBean);
                        }
                    }

                    // Unlike getGoodsDetail, this override does not call super, so BaseObserver's
                    // own failure handling is skipped and addShopCarFailed is the only reaction.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().addShopCarFailed();
                        }
                    }

                });
    }

}
