package com.seltedor.mall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seltedor.mall.utils.PhoneUtil;

/**
 * Title container drawn under the transparent status bar: the LinearLayout twin of
 * TitleStatusAppBarView. It pads its top by the status-bar height (20 dp when the system reports
 * none) and grows an exact height by the same amount.
 */
public class TitleStatusBarView extends LinearLayout {

    private int statusBarHeight;

    public TitleStatusBarView(Context context) {
        super(context);
        initView(context);
    }

    public TitleStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        int statusBar = PhoneUtil.getStatusBarHeight(context);
        // With no reported height, 20 dp is used for both the padding and the extra height.
        statusBarHeight = statusBar == 0 ? PhoneUtil.dip2px(context, 20) : statusBar;
        // This replaces any top padding set in XML.
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact height grows, e.g. 44 dp plus a 24 dp bar measures 68 dp, leaving 44 dp
        // below the padding. A wrap_content height already counts the padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec) + statusBarHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
