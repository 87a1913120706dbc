/*
 * Supplies images to a banner widget: string paths go through ImageUtil, and any other value shows
 * a fixed default drawable.
 */
package com.seltedor.mall.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltedor.mall.R;
import com.seltedor.mall.utils.ImageUtil;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Only strings are treated as addresses; resource ids or any other objects fall through to
        // the placeholder, which is cropped to fill the view.
        if (path instanceof String){
            String url = (String) path;
            ImageUtil.with(context,url,imageView);
        }else {
            Glide.with(context)
                    .load(R.drawable.bg_default_big_img)
                    .error(R.drawable.bg_default_big_img)
                    .centerCrop()
                    .into(imageView);
        }



    }


}
