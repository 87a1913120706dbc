/*
 * A vlayout section with exactly one row, which holds the home banner carousel. The caller
 * supplies the layout helper, and each bind hands the banner list to HomeBannerViewHolder.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.HomeBannerItem;

import java.util.List;

public class HomeBannerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Held by reference from the caller; changes show up only on the next bind.
     */
    public List<HomeBannerItem> list;
    private LayoutHelper mLayoutHelper;

    public HomeBannerAdapter(Context context, LayoutHelper mLayoutHelper , List<HomeBannerItem> list ) {
        this.context = context;
        this.mLayoutHelper=mLayoutHelper;
        this.list = list;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_item,parent,false);
        return new HomeBannerViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeBannerViewHolder mHomeBannerViewHolder= (HomeBannerViewHolder) holder;
        // Each bind rebuilds the carousel from the whole list.
        mHomeBannerViewHolder.initBannerData(list);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the list size, since the banners are pages inside it.
        return 1;
    }

}
