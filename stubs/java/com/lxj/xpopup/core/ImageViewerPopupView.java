// Stand-in for the XPopup library (not served by any registry here), written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

import stubs.ImagePagerAdapter;

/**
 * Full-screen image viewer: one page per image, drawn by the app's XPopupImageLoader, with a "n/total" counter.
 * A tap on an image closes it.
 */
public class ImageViewerPopupView extends BasePopupView {
    private final int startPosition;
    private final List<Object> urls;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, int startPosition, List<Object> urls,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        super(context);
        this.startPosition = startPosition;
        this.urls = urls;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
    }

    @Override
    protected View createImplView() {
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(getContext());
        root.addView(pager);
        final TextView counter = new TextView(getContext());
        counter.setTextColor(Color.WHITE);
        counter.setPadding(0, 0, 0, dp(24));
        root.addView(counter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new ImagePagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            protected void bind(ImageView imageView, int position) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                imageLoader.loadImage(position, urls.get(position), imageView);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + urls.size());
                srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
            }
        });
        counter.setText((startPosition + 1) + "/" + urls.size());
        pager.setCurrentItem(startPosition, false);
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return root;
    }
}
