/*
 * Shows pictures full size in a swipeable pager. initData reads the url list from the "image_list"
 * extra. initView builds one ImageView per page on demand and jumps to the "image_index" extra.
 * Tapping any picture closes the screen.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.presenter.PhotoViewPresenter;
import com.seltedor.mall.utils.ImageUtil;

import java.util.ArrayList;

/**
 * Full-size pictures: pages through the "image_list" urls from "image_index"; a tap closes it.
 */
public class PhotoViewActivity extends BaseRxDisposableActivity<PhotoViewActivity, PhotoViewPresenter> {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Set in initData and read by the adapter; initView needs it to be non-null.
     */
    private ArrayList<String> mImageList;

    @Override
    protected int initContentView() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initData() {
        // Read before initView, because the adapter's getCount and instantiateItem depend on it.
        mImageList = getIntent().getStringArrayListExtra("image_list");
    }

    @Override
    protected void initView() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per url, so an empty list gives an empty pager.
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page key is the view itself, because instantiateItem returns the ImageView
                // it added.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView is built every time a page is created, and destroyItem removes
                // it; only pages near the current one exist at a time.
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // ImageUtil loads the url at this page's position into the view.
                ImageUtil.with(mContext, mImageList.get(position), imageView);
                // -1 and -1 are ViewGroup.LayoutParams.MATCH_PARENT for width and height, so each
                // picture fills the page.
                container.addView(imageView, -1, -1);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view that instantiateItem returned for this page.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so that the index has pages to refer to; without the extra it is
        // 0, and ViewPager clamps an index past the end to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected PhotoViewPresenter createPresenter() {
        return new PhotoViewPresenter();
    }
}
