/*
 * The popup's list lives in an adapter that is created in onCreate. setList can be called before
 * or after that, because it always stores the list and pushes it only when the adapter exists. The
 * plus icon starts LiveProductSearchActivity. Both per-row callbacks send one request through
 * UserApiServices, built from the default request params plus goods_id. A successful delete only
 * posts an event on the bus; this class never removes the row itself.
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

import com.lxj.xpopup.core.BottomPopupView;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.LiveRecommendProductPopAdapter;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.model.retrofit.iservice.UserApiServices;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IViewDataObserver;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.LiveAddRecommenEvent;
import com.seltedor.mall.ui.activity.LiveProductSearchActivity;
import com.seltedor.mall.utils.OnItemOptionClick;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The anchor's bottom popup of the goods recommended in the live: show one on the room's goods
 * card (or hide it again), delete one, or add more (LiveProductSearchActivity). A deletion posts
 * LiveAddRecommenEvent, as an addition does.
 */
public class LiveRecommendProductPopup extends BottomPopupView {
    private Context context;
    /**
     * Starts as an empty list, so onCreate hands the adapter a non-null list even when setList was
     * never called.
     */
    private List<ProductItemBean> list = new ArrayList<>();
    private LiveRecommendProductPopAdapter liveRecommendProductPopAdapter;
    /**
     * The service is built once for each popup instance and reused for every row action.
     */
    private UserApiServices apiService = Api.getInstance().buildService(UserApiServices.class);

    public LiveRecommendProductPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setList(List<ProductItemBean> list) {
        this.list = list;
        // Before onCreate the adapter does not exist yet, so the list is only kept here and
        // onCreate passes it on.
        if (liveRecommendProductPopAdapter != null) {
            liveRecommendProductPopAdapter.setList(list);
            liveRecommendProductPopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_recommend_product_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imgAddRecommendProduct = findViewById(R.id.imgAddRecommendProduct);
        RecyclerView recyclerViewRecommend = findViewById(R.id.recyclerViewRecommend);
        ((TextView) findViewById(R.id.textViewPopTitle)).setText("我的推荐");
        imgAddRecommendProduct.setImageResource(R.drawable.selector_image_add);
        imgAddRecommendProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, LiveProductSearchActivity.class));
            }
        });
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(context));
        liveRecommendProductPopAdapter = new LiveRecommendProductPopAdapter(context);
        // This passes whichever list the last setList stored, or the initial empty one.
        liveRecommendProductPopAdapter.setList(list);
        recyclerViewRecommend.setAdapter(liveRecommendProductPopAdapter);
        liveRecommendProductPopAdapter.setOnItemOptionClick(new OnItemOptionClick<ProductItemBean>() {
            @Override
            public void onOption(int position, ProductItemBean data) {
                // Each request gets a new map from the default params, so goods_id from one tap
                // never leaks into another.
                HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
                mParamsMap.put("goods_id", data.goods_id);
                Api.addNetWork(apiService.delLiveProduct(mParamsMap), new IViewDataObserver<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean mResultData) {
                        // Only a success posts the event. A failed delete leaves the popup and the
                        // list unchanged.
                        BusManager.getBus().post(new LiveAddRecommenEvent());
                    }
                });
            }

            @Override
            public void onSubOption(int position, ProductItemBean data) {
                // The choice state is refreshed and redrawn before the request is sent.
                // data.is_show is read only after refreshChoiceState has run.
                liveRecommendProductPopAdapter.refreshChoiceState(position);
                liveRecommendProductPopAdapter.notifyDataSetChanged();
                HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
                mParamsMap.put("goods_id", data.goods_id);
                // is_show equal to 1 calls showTopRecommend; any other value calls
                // hiddenTopRecommend. The empty observer adds no handling of its own for the
                // result.
                Api.addNetWork(data.is_show == 1 ? apiService.showTopRecommend(mParamsMap)
                        : apiService.hiddenTopRecommend(mParamsMap), new IViewDataObserver<BaseBean>() {
                });
            }
        });
    }
}
