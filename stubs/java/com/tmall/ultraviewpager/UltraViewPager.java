// Stand-in for the UltraViewPager library (not served here for androidx: the served build takes the old support
// library's ViewPager types), written from the app's callers: an androidx ViewPager with a dot indicator and
// auto scroll.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages scroll horizontally. With auto scroll on, the next page comes after each interval (counted again after
 * every page change); at the last page it wraps to the first only with the infinite loop on, else it stops.
 */
public class UltraViewPager extends FrameLayout {
    /** The app only scrolls horizontally. */
    public enum ScrollMode {
        HORIZONTAL
    }

    /** The indicator's dots run horizontally. */
    public enum Orientation {
        HORIZONTAL
    }

    private final ViewPager pager;
    private Indicator indicator;
    private int autoScrollInterval;
    private boolean infiniteLoop;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            int item = pager.getCurrentItem() + 1;
            if (item < count) {
                pager.setCurrentItem(item);
            } else if (infiniteLoop && count > 1) {
                pager.setCurrentItem(0, false);
            }
        }
    };

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.invalidate();
                }
                scheduleNext();
            }
        });
    }

    public void setScrollMode(ScrollMode scrollMode) {
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

    public IUltraIndicatorBuilder initIndicator() {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = new Indicator(getContext());
        return indicator;
    }

    public IUltraIndicatorBuilder getIndicator() {
        return indicator;
    }

    public void setAutoScroll(int interval) {
        autoScrollInterval = interval;
        scheduleNext();
    }

    public void disableAutoScroll() {
        autoScrollInterval = 0;
        removeCallbacks(next);
    }

    /**
     * Here the flag is read only by the auto-scroll step, which jumps from the last page back to
     * page 0 without animation. Unlike the UltraViewPager library, whose infinite loop also lets a
     * swipe run past either end, a swipe here stops at the first and last pages.
     */
    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    public void setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    private void scheduleNext() {
        removeCallbacks(next);
        if (autoScrollInterval > 0) {
            postDelayed(next, autoScrollInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    /** A row of dots, one per page, the current one in the focus colour. */
    private class Indicator extends View implements IUltraIndicatorBuilder {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        private int focusColor = Color.WHITE;
        private int normalColor = Color.GRAY;
        private int padding;
        private int radius;

        Indicator(Context context) {
            super(context);
        }

        @Override
        public IUltraIndicatorBuilder setOrientation(Orientation orientation) {
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setFocusColor(int focusColor) {
            this.focusColor = focusColor;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setNormalColor(int normalColor) {
            this.normalColor = normalColor;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
            params.setMargins(left, top, right, bottom);
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setIndicatorPadding(int indicatorPadding) {
            padding = indicatorPadding;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        @Override
        public void build() {
            if (getParent() == null) {
                UltraViewPager.this.addView(this, params);
            }
        }

        private int count() {
            return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = count();
            setMeasuredDimension(count == 0 ? 0 : count * 2 * radius + (count - 1) * padding, 2 * radius);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < count(); i++) {
                paint.setColor(i == pager.getCurrentItem() ? focusColor : normalColor);
                canvas.drawCircle(radius + i * (2 * radius + padding), radius, radius, paint);
            }
        }
    }
}
