/*
 * Gives the image picker its thumbnails and previews by passing each path, as a local File, to
 * ImageUtil, and clears Glide's memory cache when asked.
 */
package com.seltedor.mall.imageloader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;
import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.utils.ImageUtil;

import java.io.File;

/**
 * ImagePicker's loader: shows the picked local files through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are not used; sizing is left to ImageUtil and the target view.
        ImageUtil.with(activity, new File(path), imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        ImageUtil.with(activity, new File(path), imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application context, so it clears Glide's process-wide memory cache, not one
        // screen's.
        Glide.get(KernelApplication.getAppContext()).clearMemory();
    }
}
