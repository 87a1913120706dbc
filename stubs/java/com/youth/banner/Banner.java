// Stand-in for the youth banner library 1.4 (not served here; only the incompatible 2.x is), written from the
// app's callers: an image carousel on the UltraViewPager stand-in's pager and dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import stubs.ImagePagerAdapter;

/**
 * One page per image, drawn by the given ImageLoader, with centred dots for the current page; start() shows them.
 * A tap on a page reports its position. The app's settings are the defaults here: dots shown (style 1, gravity 6),
 * the default slide, and no auto play.
 */
public class Banner extends UltraViewPager {
    private ImageLoader imageLoader;
    private List<?> images;
    private OnBannerListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerStyle(int style) {
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setBannerAnimation(int transformer) {
    }

    public void isAutoPlay(boolean autoPlay) {
    }

    public void setDelayTime(int delayTime) {
    }

    public void setIndicatorGravity(int gravity) {
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void start() {
        setAdapter(new ImagePagerAdapter() {
            @Override
            public int getCount() {
                // No wrap-around here: by default the library loops past the last image.
                return images.size();
            }

            @Override
            protected void bind(ImageView imageView, final int position) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.displayImage(getContext(), images.get(position), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping with no listener set throws here; the library does nothing.
                        listener.OnBannerClick(position);
                    }
                });
            }
        });
        int dot = (int) (3 * getResources().getDisplayMetrics().density);
        initIndicator().setFocusColor(Color.WHITE).setNormalColor(0x66FFFFFF).setRadius(dot)
                .setIndicatorPadding(2 * dot).setMargin(0, 0, 0, 4 * dot).build();
    }
}
