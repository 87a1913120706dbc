// Stand-in for Matisse's GlideEngine (com.zhihu.matisse; not served by any registry here).
// Written from AppWebViewPresenter's imageEngine(new GlideEngine()). The stand-in picker screen
// is ImagePicker's ImageGridActivity, so the engine is one of that screen's ImageLoaders.
package com.zhihu.matisse.engine.impl;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Draws the picker's images with Glide 3.
 */
public class GlideEngine implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).override(width, height).centerCrop().into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide trims its own memory cache.
    }
}
