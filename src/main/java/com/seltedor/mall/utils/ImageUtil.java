/*
 * Loads images into ImageViews with Glide from URLs, files or drawable resource ids. Overloads add
 * an error image or rounded corners through RoundedCornersTransformation. Non-empty URL strings
 * are wrapped in QiNiuImage before loading, while null or empty ones are passed to Glide
 * unchanged.
 */
package com.seltedor.mall.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltedor.mall.R;
import com.seltedor.mall.loader.QiNiuImage;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageUtil {

    public static void with(Context context, String imageUrl, ImageView imageView) {
        // TextUtils.isEmpty covers both null and "", and those reach Glide as the raw value. Any
        // other URL goes through QiNiuImage, and a failed load shows load_empty_ic.
        Glide.with(context)
                .load(TextUtils.isEmpty(imageUrl)?imageUrl:new QiNiuImage(imageUrl))
                .error(R.drawable.load_empty_ic)
                .into(imageView);
    }
    public static void with(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .error(R.drawable.load_empty_ic)
                .into(imageView);
    }
    /**
     * Same as the URL overload above, except the caller picks the error drawable.
     */
    public static void with(Context context, String imageUrl, ImageView imageView,int mErrorPic) {
        Glide.with(context)
                .load(TextUtils.isEmpty(imageUrl)?imageUrl:new QiNiuImage(imageUrl))
                .error(mErrorPic)
                .into(imageView);
    }
    /**
     * A radius and margin of 0 leave the corners square. No error image is set for this resource
     * load.
     */
    public static void with(Context context, int imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .bitmapTransform(new RoundedCornersTransformation(context,0,0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }


    /**
     * A null url loads an empty string, so defaultImg serves as both placeholder and error. A url
     * that CheckUtils.isWeb accepts loads without animation. Anything else is treated as a local
     * file path, with no placeholder or error image.
     */
    public static void withCircle(Context mContext, String url, ImageView mImageView, int defaultImg) {
        if (url == null) {
            Glide.with(mContext).load("").placeholder(defaultImg).error(defaultImg).into(mImageView);
            return;
        }
        if (CheckUtils.isWeb(url)) {
            Glide.with(mContext).load(url).dontAnimate().placeholder(defaultImg).error(defaultImg).into(mImageView);
        } else {
            File file = new File(url);
            Glide.with(mContext).load(file).into(mImageView);
        }
    }
    /**
     * curvHeight is truncated to an int radius, so 7.9 becomes 7. No error image is set.
     */
    public static void withRound(Context context, String imageUrl, ImageView imageView, float curvHeight) {
        Glide.with(context)
                .load(TextUtils.isEmpty(imageUrl)?imageUrl:new QiNiuImage(imageUrl))
                .bitmapTransform(new RoundedCornersTransformation(context,(int)curvHeight,0,RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }
    /**
     * Rounds only the top corners and leaves the bottom ones square.
     */
    public static void withRoundTop(Context context, String imageUrl, ImageView imageView, float curvHeight) {
        Glide.with(context)
                .load(TextUtils.isEmpty(imageUrl)?imageUrl:new QiNiuImage(imageUrl))
                .bitmapTransform(new RoundedCornersTransformation(context,(int)curvHeight,0,RoundedCornersTransformation.CornerType.TOP))
                .into(imageView);
    }
    /**
     * Resource-id form of withRound, with the same truncation of curvHeight.
     */
    public static void withRound(Context context, int imageUrl, ImageView imageView, float curvHeight) {
        Glide.with(context)
                .load(imageUrl)
                .bitmapTransform(new RoundedCornersTransformation(context,(int)curvHeight,0,RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }
}
