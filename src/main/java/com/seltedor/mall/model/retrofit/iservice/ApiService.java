/*
 * Retrofit interface describing the mall's HTTP endpoints; Retrofit builds an implementation whose
 * methods each return an RxJava Observable of a BaseBean wrapper around a typed payload, or a raw
 * BaseBean when no payload type is declared. Requests use three encodings: form fields from a
 * @FieldMap, a caller-built JSON RequestBody with fixed headers, or multipart parts for uploads.
 * Relative paths resolve against the Retrofit base URL, a leading slash resolves from the host
 * root, and one absolute URL bypasses the base. With the RxJava call adapter nothing is sent until
 * subscription, and each new subscription issues a new request.
 */
package com.seltedor.mall.model.retrofit.iservice;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.bean.CheckVersionModel;
import com.seltedor.mall.model.bean.CircleListBean;
import com.seltedor.mall.model.bean.CircleTabDataBean;
import com.seltedor.mall.model.bean.CommentGoodsDataBean;
import com.seltedor.mall.model.bean.DataListBean;
import com.seltedor.mall.model.bean.EarningsDataBean;
import com.seltedor.mall.model.bean.FansBean;
import com.seltedor.mall.model.bean.GoodsDetailDataBean;
import com.seltedor.mall.model.bean.HomeProductBean;
import com.seltedor.mall.model.bean.InvoiceTotalPriceBean;
import com.seltedor.mall.model.bean.LinkPhoneBean;
import com.seltedor.mall.model.bean.LoginBean;
import com.seltedor.mall.model.bean.LogisticsDataBean;
import com.seltedor.mall.model.bean.MySelfTipBean;
import com.seltedor.mall.model.bean.OrderConfirmDataBean;
import com.seltedor.mall.model.bean.OrderDataBean;
import com.seltedor.mall.model.bean.OrderDetailBean;
import com.seltedor.mall.model.bean.OrderLogisticsListBean;
import com.seltedor.mall.model.bean.ProductFilterData;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.bean.PromotionOrderDataBean;
import com.seltedor.mall.model.bean.ReasonBean;
import com.seltedor.mall.model.bean.RecommendUserInfo;
import com.seltedor.mall.model.bean.SearchResultData;
import com.seltedor.mall.model.bean.ShopCarCountBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.model.bean.UploadFileBean;
import com.seltedor.mall.model.bean.UploadImageBean;
import com.seltedor.mall.model.bean.UserAddressBean;
import com.seltedor.mall.model.bean.UserInfoBean;
import com.seltedor.mall.model.bean.UserInvoiceListBean;
import com.seltedor.mall.model.bean.UserPicFileBean;
import com.seltedor.mall.model.bean.UserRedPacketDataBean;
import com.seltedor.mall.model.bean.UserShareBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * The only GET here: map entries become URL query parameters, and the leading slash makes the
     * path start at the host root, so a base URL path of /api/ is dropped and the request goes to
     * /home/type.
     */
    @GET("/home/type")
    Observable<BaseBean<CategoryDataBean>> getCategoryData(@QueryMap Map<String, String> maps);

    /**
     * The caller must pass an already serialized JSON body; Retrofit applies the Content-Type
     * declared here to it in place of the body's own media type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("memberlogin/index")
    Observable<BaseBean<LoginBean>> getLoginData(@Body RequestBody body);

    /**
     * Returns the same LoginBean payload as memberlogin/index, so both sign-in calls can feed the
     * same result handling.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("memberlogin/oauth")
    Observable<BaseBean<LoginBean>> getWeiXinLoginData(@Body RequestBody body);

    /**
     * Raw BaseBean: no payload type reaches the converter, so only the wrapper's own fields are
     * meaningful to callers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("memberlogin/code")
    Observable<BaseBean> getLoginPhoneCode(@Body RequestBody body);

    /**
     * Map entries are sent as form fields; a null map, key or value makes Retrofit throw
     * IllegalArgumentException while building the request. Without a leading slash,
     * index.php/home/runv2 is appended to the base URL path.
     */
    @FormUrlEncoded
    @POST("index.php/home/runv2")
    Observable<BaseBean<HomeProductBean>> getHomeData(@FieldMap Map<String, String> maps);

    /**
     * 商品列表数据
     *
     * @param maps
     */
    @FormUrlEncoded
    @POST("good/list")
    Observable<BaseBean<ProductListBean>> getProuctListData(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("article/getlist")
    Observable<BaseBean<CircleListBean>> getCircleListDatga(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("article/getcat")
    Observable<BaseBean<CircleTabDataBean>> getCircleTabDatga(@FieldMap Map<String, String> maps);

    /**
     * Shares CircleListBean with article/getlist, so both responses are parsed into the same type.
     */
    @FormUrlEncoded
    @POST("discover/list")
    Observable<BaseBean<CircleListBean>> getCircleList2Data(@FieldMap Map<String, String> maps);

    /**
     * An absolute URL, so Retrofit ignores the base URL for this call. Values are Objects and are
     * converted to strings, by default through toString, so Integer 3 is sent as "3".
     */
    @FormUrlEncoded
    @POST("https://platform.upgrade-host.example/upgrade/get")
    Observable<BaseBean<CheckVersionModel>> checkVersion(@FieldMap Map<String, Object> maps);

    /**
     * 商品详情数据获取
     *
     * @param body
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("good/detail")
    Observable<BaseBean<GoodsDetailDataBean>> getGoodsDetails(@Body RequestBody body);

    /**
     * 获取商品可选分类数据
     *
     * @param maps
     */
    @FormUrlEncoded
    @POST("category/select")
    Observable<BaseBean<ProductFilterData>> getProductFilterData(@FieldMap Map<String, String> maps);

    /**
     * JSON body with no typed result; success can be judged only from the BaseBean wrapper.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("cart/add")
    Observable<BaseBean> addShopCar(@Body RequestBody body);

    @FormUrlEncoded
    @POST("cart/count")
    Observable<BaseBean<ShopCarCountBean>> getShopCarCountData(@FieldMap Map<String, String> maps);

    /**
     * Only this address call declares a payload, UserAddressBean; the update, delete and add calls
     * below return raw BaseBean.
     */
    @FormUrlEncoded
    @POST("region/addresslist")
    Observable<BaseBean<UserAddressBean>> getUserAddressData(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("region/updateaddress")
    Observable<BaseBean> saveAddress(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("region/deladdress")
    Observable<BaseBean> delUserAddress(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("region/addaddress")
    Observable<BaseBean> addUserAddress(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("category/region")
    Observable<BaseBean<CategoryDataBean>> getSearchCountryData(@FieldMap Map<String, String> maps);

    /**
     * Returns ProductListBean, the same payload type as good/list, cart/list and good/linkgoods.
     */
    @FormUrlEncoded
    @POST("good/recommendlist")
    Observable<BaseBean<ProductListBean>> getPayResultListData(@FieldMap Map<String, String> maps);

    /**
     * Same cart/done path as submitOrder2, but sent as form fields instead of a JSON body; both
     * yield SubmitOrderSuccessBean, so callers pick the encoding.
     */
    @FormUrlEncoded
    @POST("cart/done")
    Observable<BaseBean<SubmitOrderSuccessBean>> submitOrder(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("cart/update")
    Observable<BaseBean> updateShopCar(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("cart/checkout")
    Observable<BaseBean<OrderConfirmDataBean>> orderConfirmPre(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("cart/list")
    Observable<BaseBean<ProductListBean>> getShopCarData(@FieldMap Map<String, String> maps);

    /**
     * Read and write pair: user/info returns UserInfoBean, while user/update returns only the
     * wrapper.
     */
    @FormUrlEncoded
    @POST("user/info")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/update")
    Observable<BaseBean> updateUserInfo(@FieldMap Map<String, String> maps);

    /**
     * 图片上传
     *
     * @param file
     */
    @Multipart
    @POST("index.php/home/imgup/")
    Observable<BaseBean<UploadFileBean>> uploadFile(@Part List<MultipartBody.Part> file);

    @FormUrlEncoded
    @POST("order/shipping")
    Observable<BaseBean<LogisticsDataBean>> getLogisticsListData(@FieldMap Map<String, String> maps);

    /**
     * user/incometip, user/mytip and user/incomeordertip all return MySelfTipBean, so one payload
     * type serves three calls.
     */
    @FormUrlEncoded
    @POST("user/incometip")
    Observable<BaseBean<MySelfTipBean>> getEarningsTip(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/contactus")
    Observable<BaseBean<LinkPhoneBean>> getLinkPhone(@FieldMap Map<String, String> maps);

    /**
     * Returns UserRedPacketDataBean, whose send and cost lists hold UserRedPacketItemBean entries.
     */
    @FormUrlEncoded
    @POST("user/surplus")
    Observable<BaseBean<UserRedPacketDataBean>> getUserRedPacketData(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/mytip")
    Observable<BaseBean<MySelfTipBean>> getUserTip(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("user/share")
    Observable<BaseBean<UserShareBean>> getUserShareData(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("good/linkgoods")
    Observable<BaseBean<ProductListBean>> getLinkGoodsListData(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("order/goodsinfo")
    Observable<BaseBean<OrderLogisticsListBean>> getOrderLogisticsData(@FieldMap Map<String, String> maps);

    /**
     * Multipart: each prebuilt part in the list carries its own name and headers, and each map
     * entry becomes a further part named by its key, with Retrofit's default binary transfer
     * encoding.
     */
    @Multipart
    @POST("aftersale/uploadimg")
    Observable<BaseBean<UploadImageBean>> uploadImage(@Part List<MultipartBody.Part> file,
                                                      @PartMap Map<String, RequestBody> maps);

    /**
     * The after-sale calls all post caller-built JSON; only aftersale/reason declares a payload,
     * ReasonBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("aftersale/reason")
    Observable<BaseBean<ReasonBean>> getBackCause(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("aftersale/addaftersale")
    Observable<BaseBean> submitBackInfo(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("aftersale/updateshipping")
    Observable<BaseBean> scanCode(@Body RequestBody body);

    /**
     * Income data uses JSON bodies here and for user/incomeorder, while the matching tip call,
     * user/incomeordertip, uses form fields.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("user/income")
    Observable<BaseBean<EarningsDataBean>> getEarningsData(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("user/incomeorder")
    Observable<BaseBean<PromotionOrderDataBean>> getPromotionOrderList(@Body RequestBody body);

    @FormUrlEncoded
    @POST("user/incomeordertip")
    Observable<BaseBean<MySelfTipBean>> getPromotionOrderTip(@FieldMap Map<String, String> maps);

    /**
     * Invoice list, submit and total calls; the list returns UserInvoiceListBean, whose list holds
     * InvoiceItemBean entries.
     */
    @FormUrlEncoded
    @POST("order/billlist")
    Observable<BaseBean<UserInvoiceListBean>> getUserInvoiceData(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("order/submitbill")
    Observable<BaseBean> submitInvoiceData(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("order/billtotal")
    Observable<BaseBean<InvoiceTotalPriceBean>> getInvoiceTotalPrice(@FieldMap Map<String, String> maps);

    /**
     * JSON twin of submitOrder on the same cart/done path; the payload type is identical.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("cart/done")
    Observable<BaseBean<SubmitOrderSuccessBean>> submitOrder2(@Body RequestBody body);

    /**
     * Order list and detail take JSON bodies, as do cancel, receive and comment, and those last
     * three return only the wrapper.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("order/list")
    Observable<BaseBean<OrderDataBean>> getOrderList(@Body RequestBody body);

    /**
     * Form-encoded search returning SearchResultData; each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("search/high")
    Observable<BaseBean<SearchResultData>> submitSearch(@FieldMap Map<String, String> maps);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("order/detail")
    Observable<BaseBean<OrderDetailBean>> getOrderDetail(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("order/cancel")
    Observable<BaseBean> cancelOrder(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("order/recived")
    Observable<BaseBean> confirmOrderReceived(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("order/addcomment")
    Observable<BaseBean> submitComment(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("order/commentgoodslist")
    Observable<BaseBean<CommentGoodsDataBean>> getCommentGoods(@Body RequestBody body);

    /**
     * Same multipart shape as uploadImage, posting to order/uploadimgcomment with an
     * UploadImageBean result.
     */
    @Multipart
    @POST("order/uploadimgcomment")
    Observable<BaseBean<UploadImageBean>> uploadCommentImage(@Part List<MultipartBody.Part> file,
                                                             @PartMap Map<String, RequestBody> maps);

    /**
     * Returns SubmitOrderSuccessBean, the same type as cart/done, so the result for an existing
     * order arrives in the same shape as a fresh submission.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("order/pay")
    Observable<BaseBean<SubmitOrderSuccessBean>> getOrderPayInfo(@Body RequestBody body);

    /**
     * getuserbycode returns RecommendUserInfo; bindcode, declared next, returns only the wrapper.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("memberlogin/getuserbycode")
    Observable<BaseBean<RecommendUserInfo>> getRecommendUserInfo(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("memberlogin/bindcode")
    Observable<BaseBean> bindRecommendUser(@Body RequestBody body);

    /**
     * Returns LoginBean, like the two sign-in calls.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("memberlogin/bindphone")
    Observable<BaseBean<LoginBean>> getBindPhoneNumber(@Body RequestBody body);

    /**
     * The full generic type BaseBean<DataListBean<FansBean>> is passed to the converter, so nested
     * entries are parsed as FansBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("user/fans")
    Observable<BaseBean<DataListBean<FansBean>>> getFansData(@Body RequestBody body);

    /**
     * Returns UserPicFileBean, whose getImagUrlAppend joins the returned URLs with commas;
     * UserApiServices has a method of the same name posting to anchor/uploadimg.
     */
    @Multipart
    @POST("user/uploadimg")
    Observable<BaseBean<UserPicFileBean>> uploadUserFile(@Part List<MultipartBody.Part> file,
                                                      @PartMap Map<String, RequestBody> maps);

}
