package com.seltedor.mall.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Enlarges a small view's touch area through a TouchDelegate on its parent.
 */
public final class TouchUtil {

    /**
     * Grows the hit area by expandDp on each side, once the parent has been laid out.
     */
    public static void createTouchDelegate(final View view, final int expandDp) {
        // The view must already have a parent. The delegate is set on its direct parent.
        final View parent = (View) view.getParent();
        // Posting waits until layout, so getHitRect returns real bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                int expand = PhoneUtil.dip2px(view.getContext(), expandDp);
                // A negative inset grows the rectangle: 10 dp at density 3 adds 30 px on each
                // side.
                bounds.inset(-expand, -expand);
                // A parent holds only one delegate, so a later call for another child replaces
                // this one.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
