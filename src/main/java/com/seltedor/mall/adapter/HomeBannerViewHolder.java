/*
 * Holds an UltraViewPager that shows home banners as swipeable pages with a dot indicator.
 * initBannerData builds a fresh UltraPagerAdapter over the given list, configures the indicator,
 * and turns on looping and auto-scroll only when there is more than one page.
 */
package com.seltedor.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.HomeBannerItem;
import com.seltedor.mall.utils.PhoneUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class HomeBannerViewHolder extends RecyclerView.ViewHolder {

    private Context mContext ;
    UltraViewPager ultraViewpager;

    public HomeBannerViewHolder( View itemView) {
        super(itemView);
        mContext=itemView.getContext();
        ultraViewpager=itemView.findViewById(R.id.ultraViewpager);


    }

    /**
     * 初始化轮播数据服的ViewPager
     * @param banner 轮播数据
     */
    @SuppressLint("NewApi")
    public void   initBannerData(List<HomeBannerItem> banner) {
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        PagerAdapter adapter = new UltraPagerAdapter(mContext,banner);
        ultraViewpager.setAdapter(adapter);
        // The indicator has to be created before getIndicator can be configured, and build then
        // applies the settings.
        ultraViewpager.initIndicator();
        // Dots are white when focused and translucent black otherwise; they sit 15 dp above the
        // bottom, 6 dp apart, with a 3 dp radius.
        ultraViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#FFFFFF"))
                .setNormalColor(Color.parseColor("#3D000000"))
                .setMargin(0, 0, 0, PhoneUtil.dip2px(mContext,15))
                .setIndicatorPadding(PhoneUtil.dip2px(mContext,6))
                .setRadius(PhoneUtil.dip2px(mContext,3));
        ultraViewpager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        ultraViewpager.getIndicator().build();
        // Keeps every banner page alive, so a list of five keeps five pages off screen.
        ultraViewpager.setOffscreenPageLimit(adapter.getCount());

        // A single banner neither loops nor auto-scrolls, since there is no other page to move to.
        if (adapter.getCount() > 1) {
            //循环到最后一个可以继续跳到第一个
            ultraViewpager.setInfiniteLoop(true);
            //自动轮播
            ultraViewpager.setAutoScroll(3500);
        }

    }

}
