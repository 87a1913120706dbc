/*
 * Retrofit interface for anchor, live-room and chat endpoints: each method returns an RxJava
 * Observable of a BaseBean, and most send form fields from a @FieldMap, while one takes a JSON
 * body and three take multipart uploads. Raw BaseBean results declare no payload type.
 */
package com.seltedor.mall.model.retrofit.iservice;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LiveCategoryListBean;
import com.seltedor.mall.model.bean.LiveCloseDetialBen;
import com.seltedor.mall.model.bean.LiveCreateBean;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.LiveHistoryCommentData;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.bean.ReportLiveReasonBean;
import com.seltedor.mall.model.bean.UserLiveInfoBean;
import com.seltedor.mall.model.bean.UserPicFileBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface UserApiServices {
    @FormUrlEncoded
    @POST("anchor/add")
    Observable<BaseBean> submitUserAuthData(@FieldMap Map<String, String> maps);

    /**
     * Multipart upload returning UserPicFileBean; it posts to anchor/uploadimg, while ApiService's
     * method of the same name posts to user/uploadimg.
     */
    @Multipart
    @POST("anchor/uploadimg")
    Observable<BaseBean<UserPicFileBean>> uploadUserFile(@Part List<MultipartBody.Part> file,
                                                         @PartMap Map<String, RequestBody> maps);

    /**
     * Returns UserLiveInfoBean, whose status fields are ints and whose counts are strings.
     */
    @FormUrlEncoded
    @POST("anchor/detail")
    Observable<BaseBean<UserLiveInfoBean>> getUserLiveInfo(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("anchor/createlive")
    Observable<BaseBean<LiveCreateBean>> createLiveRoom(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("anchor/liveplay")
    Observable<BaseBean<LiveDetailData>> getLiveDetailData(@FieldMap Map<String, String> maps);

    /**
     * showgoods and hidegoods form a pair with the same form-field signature and raw result.
     */
    @FormUrlEncoded
    @POST("anchor/showgoods")
    Observable<BaseBean> showTopRecommend(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("anchor/hidegoods")
    Observable<BaseBean> hiddenTopRecommend(@FieldMap Map<String, String> maps);

    /**
     * Both anchor/goodslist and anchor/getallgoods return ProductListBean; the add and delete
     * calls after them return only the wrapper.
     */
    @FormUrlEncoded
    @POST("anchor/goodslist")
    Observable<BaseBean<ProductListBean>> getMineLiveRecommendProduct(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("anchor/getallgoods")
    Observable<BaseBean<ProductListBean>> getLiveProductList(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("anchor/addgoods")
    Observable<BaseBean> addLiveProduct(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("anchor/delgoods")
    Observable<BaseBean> delLiveProduct(@FieldMap Map<String, String> maps);
    
    /**
     * Despite its name, this only posts form fields to chat/leave; no socket is opened or closed
     * by this declaration.
     */
    @FormUrlEncoded
    @POST("chat/leave")
    Observable<BaseBean> closeWebSocket(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("anchor/livetype")
    Observable<BaseBean<LiveCategoryListBean>> getLiveProductCategoryList
            (@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("anchor/commentlist")
    Observable<BaseBean<LiveHistoryCommentData>> getLiveHistoryCommend
            (@FieldMap Map<String, String> maps);

    /**
     * The only JSON-body call here; the caller supplies the serialized body, and the declared
     * Content-Type is applied to it.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("anchor/changegoodsindex")
    Observable<BaseBean> saveRecommendSort(@Body RequestBody body);

    /**
     * Returns a LiveCloseDetialBen payload rather than only the wrapper.
     */
    @FormUrlEncoded
    @POST("anchor/closelive")
    Observable<BaseBean<LiveCloseDetialBen>> getLiveCloseDetail(@FieldMap Map<String, String> maps);

    /**
     * Multipart upload with a raw BaseBean result: files go as prebuilt parts and other values as
     * map parts.
     */
    @Multipart
    @POST("face/check")
    Observable<BaseBean> submitUserAuth2Data(@Part List<MultipartBody.Part> file,
                                             @PartMap Map<String, RequestBody> maps);

    @FormUrlEncoded
    @POST("anchor/livestatus")
    Observable<BaseBean> getLiveState(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("anchor/reportlist")
    Observable<BaseBean<ReportLiveReasonBean>> getReportLiveReason(@FieldMap Map<String, String> maps);

    /**
     * Same multipart shape as uploadUserFile, posting to anchor/uploadreportimg and also returning
     * UserPicFileBean.
     */
    @Multipart
    @POST("anchor/uploadreportimg")
    Observable<BaseBean<UserPicFileBean>> uploadLiveReportFile(@Part List<MultipartBody.Part> file,
                                                      @PartMap Map<String, RequestBody> maps);

    @FormUrlEncoded
    @POST("anchor/report")
    Observable<BaseBean> addReportLive(@FieldMap Map<String, String> maps);

    /**
     * chat/send and chat/enter share the form-field signature and raw result of chat/leave above.
     */
    @FormUrlEncoded
    @POST("chat/send")
    Observable<BaseBean> sendChatMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("chat/enter")
    Observable<BaseBean> joinChatRoom(@FieldMap Map<String, String> maps);

    /**
     * Form post to anchor/savelive that returns only the wrapper.
     */
    @FormUrlEncoded
    @POST("anchor/savelive")
    Observable<BaseBean> saveLiveStreaming(@FieldMap Map<String, String> maps);

}
