/*
 * Drives HomeFragment: it fetches paged home products with optional region and category filters,
 * sets up the auto-scrolling banner pager, and adds goods to the cart. getHomeData stores its
 * filters in fields, and the response callback later reads them to decide whether the data is the
 * full home page or a filtered product list. initBannerData only sets up the view and makes no
 * network call. Both requests go through Api.addNetWork with an IFDataObserver and close with
 * hideProgressDialog.
 */
package com.seltedor.mall.presenter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.seltedor.mall.adapter.UltraPagerAdapter;
import com.seltedor.mall.contract.HomeContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.HomeBannerItem;
import com.seltedor.mall.model.bean.HomeProductBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IFDataObserver;
import com.seltedor.mall.ui.fragment.HomeFragment;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.StringUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeFragment> implements HomeContract.IHomePresenter
{

    private ApiService apiService = Api.getInstance().buildService(ApiService.class);
    /**
     * These hold the filters of the last getHomeData call. The observer reads the fields, not the
     * call's arguments, so a response is routed by the filters of the most recent call.
     */
    private String categoryParms,regionParms;
    @Override
    public void getHomeData(int page,String region,String category)
    {
        this.regionParms = region;
        this.categoryParms = category;
        // The dialog rule and the routing rule differ. With page 1, region "north" and an empty
        // category, the dialog is shown because one filter is empty, yet the result goes to
        // onProductList, since onHomeDataSuccess needs both filters empty. With both filters set
        // no dialog is shown, and pages after 1 never show one.
        if(page==1&&(StringUtils.isEmpty(categoryParms)||StringUtils.isEmpty(regionParms))){
            showProgressDialog();
        }
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("page",page+"");
        mParamsMap.put("region",region);
        mParamsMap.put("category",category);
        Api.addNetWork(apiService.getHomeData(mParamsMap),
                new IFDataObserver<BaseBean<HomeProductBean>>(getView()) {
                    @Override
                    protected void onSuccess(BaseBean<HomeProductBean> mResultData) {
                        // A null bean and null data both end in onFail instead of a success
                        // callback.
                        if(mResultData != null && mResultData.getData()!=null){
                            if(StringUtils.isEmpty(categoryParms)&&StringUtils.isEmpty(regionParms)){
                                getView().onHomeDataSuccess(mResultData.getData());
                            }else {
                                getView().onProductList(mResultData.getData());
                            }
                        } else {
                            getView().onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onFail();
                    }

                    @Override
                    public void onComplete()
                    {
                        super.onComplete();
                        hideProgressDialog();
                    }
                });
    }

    @Override
    public void initBannerData(List<HomeBannerItem> banners, UltraViewPager ultra_viewpager, Context mContext)
    {
        ultra_viewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        //initialize UltraPagerAdapter，and add child view to UltraViewPager
        PagerAdapter adapter = new UltraPagerAdapter(mContext,banners);
        ultra_viewpager.setAdapter(adapter);
        // The indicator sizes below are in dp and are converted to whole pixels for this screen.
        // At a density of 3.0, the 10 dp bottom margin becomes 30 px, the 5 dp spacing 15 px and
        // the 3 dp radius 9 px; the int cast drops any fraction.
        ultra_viewpager.initIndicator();//初始化指示器
        //config indicator
        ultra_viewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)//置指示器横向或竖向
                .setFocusColor(Color.parseColor("#FFFFFF"))//设置选中圆点颜色
                .setNormalColor(Color.parseColor("#3D000000"))//未选中圆点颜色
                .setMargin(0,0,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10, mContext.getResources().getDisplayMetrics()))//设置指示器外边距
                .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, mContext.getResources().getDisplayMetrics()))//设置指示器圆点间距
                .setRadius((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, mContext.getResources().getDisplayMetrics()));//设置圆点大小
        ultra_viewpager.getIndicator().setGravity(Gravity.BOTTOM|Gravity.CENTER);//设置指示器位置,底部居中
        ultra_viewpager.getIndicator().build();//这行代码最后要调用，to create Indicator
        //set an infinite loop
        ultra_viewpager.setOffscreenPageLimit(adapter.getCount());//cache view nums
        // Looping and auto scroll, with a 3500 ms interval, are turned on only for two or more
        // banners; with none or one, the pager does not move by itself.
        if(adapter.getCount()>1){
            ultra_viewpager.setInfiniteLoop(true);
            //set an auto scroll
            ultra_viewpager.setAutoScroll(3500);
        }
    }

    /**
     * Builds its own ApiService instead of using the field, and sends goods_id and goods_type as a
     * JSON body. Success is reported without looking at the returned bean, and an error reports
     * onAddShopCarFail. An unsuccessful response is left to IFDataObserver's onFailed, since it is
     * not overridden here.
     */
    @Override
    public void addShopCar(String goodsId, String goodsType)
    {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("goods_id", goodsId);
        mParamsMap.put("goods_type", goodsType);
        Gson gson = new Gson();
        String requestStr = gson.toJson(mParamsMap);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).addShopCar(requestBody),
                new IFDataObserver<BaseBean>(getView()) {
                    @Override
                    protected void onSuccess(BaseBean mResultData) {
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
