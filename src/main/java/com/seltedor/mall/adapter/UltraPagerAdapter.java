/*
 * Pages home banners from a list of HomeBannerItem. Each page is a center-cropped ImageView loaded
 * from ad_img. Tapping a banner that has an ad_url starts AppWebViewActivity with that URL in the
 * "url" extra.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.seltedor.mall.model.bean.HomeBannerItem;
import com.seltedor.mall.ui.activity.AppWebViewActivity;
import com.seltedor.mall.utils.ImageUtil;

import java.util.List;

/**
 * Home banner pages: one ad_img each; a banner with an ad_url opens it in AppWebViewActivity.
 */
public class UltraPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Kept by reference; a null list gives zero pages.
     */
    private List<HomeBannerItem> mBanners;

    public UltraPagerAdapter(Context context, List<HomeBannerItem> banners) {
        mContext = context;
        mBanners = banners;
    }

    @Override
    public int getCount() {
        return mBanners == null ? 0 : mBanners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Final so the click listener below captures this page's banner.
        final HomeBannerItem banner = mBanners.get(position);
        ImageView imageView = new ImageView(mContext);
        // CENTER_CROP fills the page and keeps the aspect ratio, trimming the edges of an image
        // whose shape differs from the page.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.with(mContext, banner.ad_img, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner with a null or empty ad_url ignores taps.
                if (!TextUtils.isEmpty(banner.ad_url)) {
                    Intent mIntent = new Intent(mContext, AppWebViewActivity.class);
                    // The URL is passed under the extra key "url".
                    mIntent.putExtra("url", banner.ad_url);
                    mContext.startActivity(mIntent);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
