/*
 * Backs the goods-review screen: it loads an order's goods to review, compresses and uploads each
 * item's photos, and submits the finished review. Loading and uploading start from the
 * RequestParamsUtil defaults, while submitComment serializes a CommentParams object built by the
 * caller. Every request shows a progress dialog as it starts and hides it on completion, touching
 * the view only while it is attached. uploadImage returns its index unchanged with the result.
 */
package com.seltedor.mall.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CommentGoodsDataBean;
import com.seltedor.mall.model.bean.CommentParams;
import com.seltedor.mall.model.bean.UploadImageBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.net.upload.ApiCompressAndUploadImage;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.activity.CommentGoodsActivity;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommentGoodsPresenter extends BasePresenter<CommentGoodsActivity> {

    /**
     * 获取前面界面传来订单id
     * @param orderID
     */
    public void getCommentGoddsData(String orderID) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        // The order id is the only field added to the defaults.
        mParamsMap.put("order_id", orderID);
        Gson gson = new Gson();
        String requestStr = gson.toJson(mParamsMap);

        // Logs the full JSON body before it is sent.
        HLogUtil.e("params:" + requestStr);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getCommentGoods(requestBody),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean<CommentGoodsDataBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<CommentGoodsDataBean> baseBean) {
                        if (isViewAttached()) {
                            getView().getCommentGoodsDataSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // After the base failure handling, the view is told that loading failed.
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().getCommentGoodsDataFailed();
                        }
                    }
                });
    }


    /**
     * 图片上传接口
     * @param context
     * @param imageItems
     */
    public void uploadImage(Context context, ArrayList<ImageItem> imageItems , final int index) {
        // A null or empty list skips the network entirely and reports success with a null bean for
        // the same index. The view's success path therefore still runs for that index.
        if (imageItems != null && imageItems.size() > 0) {
            HashMap<String, RequestBody> mParamsMap = RequestParamsUtil.getDefaultRequestBody();

            List<String> filePaths = new ArrayList<>();
            for (int i = 0, size = imageItems.size(); i < size; i++) {
                filePaths.add(imageItems.get(i).path);
            }
            // Uses the comment-specific compress-and-upload call. The Consumer shows the upload
            // message as the request starts.
            Api.addNetWork(ApiCompressAndUploadImage.compressAndUploadCommntImage(context, filePaths, mParamsMap), new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    if (isViewAttached()) {
                        getView().showProgressDialog("正在上传图片···");
                    }
                }
            }, new BaseObserver<BaseBean<UploadImageBean>>(getView()) {
                @Override
                protected void callBackComplete() {
                    if (isViewAttached()) {
                        getView().hideProgressDialog();
                    }
                }

                @Override
                protected void callBackSuccess(BaseBean<UploadImageBean> uploadImageDataModelBaseBean) {
                    if (isViewAttached()) {
                        // index is the parameter declared final; this anonymous observer captures
                        // it and returns it unchanged with the result.
                        getView().uploadImageSuccess(uploadImageDataModelBaseBean,index);
                    }
                }


                @Override
                protected void callBackFailed(Throwable e) {
                    // Only the base failure handling runs, and the view has no failure callback
                    // here.
                    super.callBackFailed(e);
                }
            });
        } else {
            getView().uploadImageSuccess(null,index);
            return;
        }
    }

    /**
     * 提交评论接口
     *
     */
    public void submitComment(CommentParams params) {
        // No RequestParamsUtil defaults are added here, so the body holds exactly what
        // CommentParams serializes to.
        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        HLogUtil.e("params:"+requestStr);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).submitComment(requestBody), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()){
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()){
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean baseBean) {
                if (isViewAttached()){
                    // On success, the raw BaseBean is passed to submitCommentSuccess.
                    getView().submitCommentSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                super.callBackFailed(e);
            }
        });


    }



}
