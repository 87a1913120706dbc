// Stand-in for the youth banner library 1.4 (not served here; only the incompatible 2.x is): the page
// animations, as ViewPager.PageTransformer classes that Banner.setBannerAnimation instantiates.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** The plain slide from page to page. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
