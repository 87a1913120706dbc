/*
 * Static helpers that start an activity, optionally passing a Bundle of extras, finishing the
 * calling activity, or requesting a result. Only the boolean overload without a Bundle and the
 * for-result helper set the slide-from-right transition. The Bundle-based overload and every
 * shorter overload that delegates to it leave the default transition. finishActivity plays the
 * reverse slide, except when finishing AppWebViewActivity.
 */
package com.seltedor.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.activity.AppWebViewActivity;

public final class ActivityUtils {

    /**
     * When isFinish is true, mContext is cast to Activity, so it must be one. No pending
     * transition is set here.
     */
    public static void startActivitySlideAnimation(Context mContext, Class<?> clz,
                                                   Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);

        if (isFinish) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * The transition call casts mContext to Activity even when isFinish is false, so this overload
     * always needs an Activity context.
     */
    public static void startActivitySlideAnimation(Context mContext, Class<?> clz,
                                                   boolean isFinish) {
        Intent intent = new Intent(mContext, clz);
        mContext.startActivity(intent);

        if (isFinish) {
            ((Activity) mContext).finish();
        }

        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);

    }

    /**
     * This overload and the three shorter ones below only fill in a null bundle and/or the
     * isFinish flag, then call the four-argument overload.
     */
    public static void startActivitySlideAnimationFinish(Context mContext, Class<?> clz,
                                                         Bundle bundle) {
        startActivitySlideAnimation(mContext, clz, bundle, true);
    }

    public static void startActivitySlideAnimationFinish(Context mContext, Class<?> clz) {
        startActivitySlideAnimation(mContext, clz, null, true);
    }

    public static void startActivitySlideAnimation(Context mContext, Class<?> clz,
                                                   Bundle bundle) {
        startActivitySlideAnimation(mContext, clz, bundle, false);
    }

    public static void startActivitySlideAnimation(Context mContext, Class<?> clz) {
        startActivitySlideAnimation(mContext, clz, null, false);
    }

    /**
     * The exit transition is set after finish(); AppWebViewActivity returns early and keeps the
     * default exit animation.
     */
    public static void finishActivity(Activity mContext) {
        mContext.finish();
        if(mContext.getClass()== AppWebViewActivity.class){
            return;
        }
        mContext.overridePendingTransition(R.anim.slide_from_left,
                R.anim.slide_to_right);
    }

    public static void startActivityResult(Activity activity, Class clz, int requestCode) {
        startActivityResultBundle(activity, clz, null, requestCode);
    }

    /**
     * A null bundle starts the activity without extras; requestCode comes back to the caller's
     * onActivityResult.
     */
    public static void startActivityResultBundle(Activity activity, Class clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);
    }
}
