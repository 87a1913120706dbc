/*
 * A ViewPager whose swipe paging can be switched off with setNotTouchScroll. While the flag is
 * set, neither touch handler consumes or intercepts events, so touches pass through to the
 * children.
 */
package com.seltedor.mall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HomeViewPager extends ViewPager {

    private boolean notTouchScroll=false;
    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNotTouchScroll(boolean notTouchScroll){
        this.notTouchScroll=notTouchScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (notTouchScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any exception thrown by the default intercept logic is swallowed and treated as no
        // intercept.
        try {
            if (notTouchScroll) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        }catch (Exception e){

            return false;

        }

    }
}
