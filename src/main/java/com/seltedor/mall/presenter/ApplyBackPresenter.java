/*
 * Drives the refund application screen (ApplyBackMoneyActivity) through three separate requests:
 * loading the list of reasons, compressing and uploading the chosen photos, and submitting the
 * application. Each request builds its parameters from the RequestParamsUtil defaults and sends
 * them through Api.addNetWork. Each one reports back only while the view is still attached,
 * because BasePresenter holds the view through a weak reference. Apart from that view reference,
 * no state is shared between the calls. submitInfo takes the image addresses as plain strings, so
 * it does not depend on uploadImage inside this class.
 */
package com.seltedor.mall.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ReasonBean;
import com.seltedor.mall.model.bean.UploadImageBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.net.upload.ApiCompressAndUploadImage;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.activity.ApplyBackMoneyActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyBackPresenter extends BasePresenter<ApplyBackMoneyActivity> {

    /**
     * Sends only the default parameters, serialized as a JSON body. No dialog is shown when this
     * request starts, but completion still hides any progress dialog the view has open.
     */
    public void getBackCauseData() {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        Gson gson = new Gson();
        String requestStr = gson.toJson(mParamsMap);


        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getBackCause(requestBody),
                new BaseObserver<BaseBean<ReasonBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        // The view may be gone by the time the response arrives, so every callback
                        // checks attachment before calling getView().
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<ReasonBean> baseBean) {
                        if (isViewAttached()) {
                            // The view receives the whole BaseBean wrapper, not just the
                            // ReasonBean payload.
                            getView().getCauseSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                    }
                });
    }


    /**
     * Turns each picked ImageItem into its file path and passes the paths, together with the
     * default multipart fields, to ApiCompressAndUploadImage. A null or empty list sends no
     * request and leaves the view untouched.
     */
    public void uploadImage(Context context, ArrayList<ImageItem> imageItems) {
        if (imageItems != null && imageItems.size() > 0) {
            HashMap<String, RequestBody> mParamsMap = RequestParamsUtil.getDefaultRequestBody();

            List<String> filePaths = new ArrayList<>();
            for (int i = 0, size = imageItems.size(); i < size; i++) {
                filePaths.add(imageItems.get(i).path);
            }

            // The Consumer receives the request's Disposable, and this method uses it to show the
            // upload message as the request starts.
            Api.addNetWork(ApiCompressAndUploadImage.compressAndUploadImage(context, filePaths, mParamsMap), new Consumer<Disposable>() {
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
                        getView().uploadImageSuccess(uploadImageDataModelBaseBean);
                    }
                }

                @Override
                protected void callBackFailed(Throwable e) {
                    // The base failure handling runs first, and then the view is told that the
                    // upload failed.
                    super.callBackFailed(e);
                    if (isViewAttached()) {
                        getView().uploadImageFailed();
                    }
                }
            });
        } else {
            return;
        }
    }

    /**
     * Posts the application as JSON. The type is sent as a decimal string, so 2 becomes "2". The
     * reason is the cause and the content joined by one space, so "Damaged" and "box torn" give
     * "Damaged box torn".
     */
    public void submitInfo(String orderId, String orderCode, int type, String cause, String content,
                            List<String> images) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        mParamsMap.put("order_id",orderId);
        mParamsMap.put("order_sn",orderCode);
        mParamsMap.put("app_type",type+"");
        mParamsMap.put("reason",cause+" "+content);

        // Joins the image addresses with commas and no trailing comma. For example,
        // ["a.jpg","b.jpg"] gives "a.jpg,b.jpg" and ["a.jpg"] gives "a.jpg". A null or empty list
        // leaves the field with no addresses.
        String imageStr = "";
        if (images!=null&& images.size()>0){
            for (int i = 0,size= images.size();i<size;i++){
                if (i == size-1){
                    imageStr += images.get(i);
                }else {
                    imageStr += images.get(i) +",";
                }
            }
        }
        mParamsMap.put("reason_img_url",imageStr);

        Gson gson = new Gson();
        String requestStr = gson.toJson(mParamsMap);

        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        // Shows the submitting message as the request starts. On success it passes the raw
        // BaseBean to submitBackCause.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).submitBackInfo(requestBody),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog("正在提交申请···");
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
                            getView().submitBackCause(baseBean);
                        }
                    }

                    // Failure goes to the base handling; only completion hides the dialog.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        super.callBackFailed(e);
                    }
                });

    }
}
