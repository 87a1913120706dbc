/*
 * Shows a bottom sheet listing products recommended in a live session; each row offers a buy
 * option and an add-to-cart option, and a cart icon sits in the sheet. Both item options and the
 * cart icon check for a stored userId and open LoginActivity when it is empty. Buying opens
 * OrderConfirmActivity with the product, cart_type "2" and the live id. Adding posts a JSON
 * request to the cart API that carries the live id.
 */
package com.seltedor.mall.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.LiveRecommendProductPop2Adapter;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IViewDataObserver;
import com.seltedor.mall.ui.activity.LoginActivity;
import com.seltedor.mall.ui.activity.OrderConfirmActivity;
import com.seltedor.mall.ui.activity.ShopCarActivity;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.OnItemOptionClick;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveRecommendProduct2Popup extends BottomPopupView implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerViewRecommend;
    private LinearLayoutManager linearLayoutManager;
    private List<ProductItemBean> list = new LinkedList<>();
    private LiveRecommendProductPop2Adapter liveRecommendProductPop2Adapter;
    private ImageView imgAddRecommendProduct;
    TextView textViewPopTitle;
    /**
     * Passed along to order confirmation and sent with each add-to-cart request.
     */
    private String liveId;

    public LiveRecommendProduct2Popup(@NonNull Context context, String liveId) {
        super(context);
        this.context = context;
        this.liveId = liveId;
    }

    /**
     * Needs the adapter created in onCreate, so call this only after the popup has been created.
     * The list is handed to the adapter and a full refresh follows.
     */
    public void setList(List<ProductItemBean> list) {
        this.list = list;
        liveRecommendProductPop2Adapter.setList(list);
        liveRecommendProductPop2Adapter.notifyDataSetChanged();
    }

    public List<ProductItemBean> getList() {
        return list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_recommend_product_pop;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        imgAddRecommendProduct = findViewById(R.id.imgAddRecommendProduct);
        recyclerViewRecommend = findViewById(R.id.recyclerViewRecommend);
        textViewPopTitle = findViewById(R.id.textViewPopTitle);
        imgAddRecommendProduct.setOnClickListener(this);
        //创建并设置Adapter
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewRecommend.setLayoutManager(linearLayoutManager);
        liveRecommendProductPop2Adapter = new LiveRecommendProductPop2Adapter(context);
        recyclerViewRecommend.setAdapter(liveRecommendProductPop2Adapter);
        // onOption goes to checkout for one product and onSubOption adds it to the cart; both stop
        // at the login check.
        liveRecommendProductPop2Adapter.setOnItemOptionClick(new OnItemOptionClick<ProductItemBean>() {
            @Override
            public void onOption(int position, ProductItemBean data) {
                if(isLogin()) {
                    Intent intent = new Intent();
                    // The product is identified by the goods_id of the tapped row.
                    intent.putExtra("productId", data.goods_id);
                    intent.putExtra("cart_type", "2");
                    intent.putExtra("liveId", liveId);
                    intent.setClass(context, OrderConfirmActivity.class);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onSubOption(int position, ProductItemBean data) {
                if(isLogin()) {
                    addShopCar(data.goods_id, data.goods_type);
                }
            }
        });
        textViewPopTitle.setText("Ta的推荐");
        imgAddRecommendProduct.setImageResource(R.drawable.live_shopar_ic);
    }

    @Override
    public void onClick(View v) {
        // The userId is read on each tap, so a login made on another screen takes effect the next
        // time the icon is pressed.
        String userId = SPUtil.getStringForDefault("userId");
        switch (v.getId()) {
            case R.id.imgAddRecommendProduct:
                Intent mIntent = new Intent();
                if (StringUtils.isEmpty(userId)) {
                    mIntent.setClass(context, LoginActivity.class);
                } else {
                    mIntent.setClass(context, ShopCarActivity.class);
                }
                context.startActivity(mIntent);
                break;
        }
    }
    /**
     * Returns true when a userId is stored. Otherwise it opens LoginActivity as a side effect and
     * returns false, so callers skip their action.
     */
    private  boolean isLogin(){
        String userId = SPUtil.getStringForDefault("userId");
        if(StringUtils.isEmpty(userId)){
            Intent mIntent = new Intent();
            mIntent.setClass(context, LoginActivity.class);
            context.startActivity(mIntent);
          return  false;
        }
        return  true;
    }

    private void addShopCar(String productId, String goodType) {
        // Starts from the default request parameters and adds the product, its type and the live
        // id. The map is then sent as a UTF-8 JSON body.
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("goods_id", productId);
        mParamsMap.put("goods_type", goodType);
        mParamsMap.put("live_id", liveId);
        Gson gson = new Gson();
        String requestStr = gson.toJson(mParamsMap);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        // Success shows a toast. An error is only logged, so the user sees no message when adding
        // fails.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).
                addShopCar(requestBody), new IViewDataObserver<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                ToastUitls.show("加入成功!");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HLogUtil.e(e.toString());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
