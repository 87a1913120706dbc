/*
 * Backs the first-start guide pager with a fixed set of three drawables. Each page is a new
 * ImageView that is added on instantiateItem and removed on destroyItem.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.seltedor.mall.R;

/**
 * The three pages of the first-start guide, each a full-screen local image.
 */
public class GuideUltraPagerAdapter extends PagerAdapter {
    /**
     * The array order is the page order, and getCount follows its length, so adding a drawable
     * here adds a page.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};
    private Context mContext;

    public GuideUltraPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so comparing identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_XY stretches each image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(PAGES[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
