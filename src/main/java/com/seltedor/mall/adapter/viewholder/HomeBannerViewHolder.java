/*
 * Holds the banner carousel row of the home list, keeping the UltraViewPager found by id so an
 * adapter can set up its pages.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * @Decription Banner轮播图ViewHolder
 */
public class HomeBannerViewHolder extends RecyclerView.ViewHolder {
    public UltraViewPager ultraViewpager;

    public HomeBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        ultraViewpager = itemView.findViewById(R.id.ultraViewpager);
    }


}
