/*
 * Builds every child in code rather than from a layout. A centred vertical column holds a 24 dp
 * icon over an 11 sp label, and a badge TextView sits on top of it, starting hidden.
 * setCheckedIndex switches the icon resource and label colour between the checked pair and the
 * normal pair. setMsgCount controls the badge's text and whether it is shown. The constructor
 * finishes by applying the unchecked look, so a new tab never shows an empty icon slot.
 */
package com.seltedor.mall.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seltedor.mall.R;
import com.seltedor.mall.utils.PhoneUtil;

/**
 * One tab of the home bottom bar: an icon over a label, both taken from the tab_text,
 * tab_icon_normal and tab_icon_checked attributes, with a red count badge at the icon's top right.
 */
public class MainTabView extends FrameLayout {

    /**
     * Grey label colour for the unchecked state; the checked state uses R.color.app_main_color
     * instead.
     */
    private static final int NORMAL_TEXT_COLOR = 0xFF666666;

    private final ImageView iconView;
    private final TextView textView;
    private final TextView badgeView;
    /**
     * Drawable resource ids read from the attributes; each is 0 when its attribute is not set.
     */
    private final int iconNormal;
    private final int iconChecked;

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainTabView);
        String text = a.getString(R.styleable.MainTabView_tab_text);
        iconNormal = a.getResourceId(R.styleable.MainTabView_tab_icon_normal, 0);
        iconChecked = a.getResourceId(R.styleable.MainTabView_tab_icon_checked, 0);
        // recycle must come after all reads, because the TypedArray may not be used once it is
        // recycled.
        a.recycle();

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        int iconSize = PhoneUtil.dip2px(context, 24);
        // The icon is fixed at 24 × 24 dp no matter how large the drawable is.
        column.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        column.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setGravity(Gravity.CENTER);
        // badgeSize is both the fixed height and the minimum width, so a one-digit count is drawn
        // as a circle.
        int badgeSize = PhoneUtil.dip2px(context, 16);
        badgeView.setMinWidth(badgeSize);
        badgeView.setPadding(PhoneUtil.dip2px(context, 4), 0, PhoneUtil.dip2px(context, 4), 0);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.RED);
        // A corner radius of half the 16 dp height rounds the ends fully. Longer counts, which
        // widen the badge past its minimum, become a pill shape.
        badgeBackground.setCornerRadius(badgeSize / 2f);
        badgeView.setBackground(badgeBackground);
        // Width wraps the text plus 4 dp of padding on each side; the height stays at 16 dp.
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, badgeSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // From the middle of the tab to the icon's right edge.
        badgeParams.leftMargin = PhoneUtil.dip2px(context, 20);
        badgeParams.topMargin = PhoneUtil.dip2px(context, 2);
        addView(badgeView, badgeParams);
        badgeView.setVisibility(View.GONE);

        // Every tab starts unchecked until the owner calls setCheckedIndex(true).
        setCheckedIndex(false);
    }

    /**
     * Shows the checked or the normal icon and text colour.
     */
    public void setCheckedIndex(boolean checked) {
        iconView.setImageResource(checked ? iconChecked : iconNormal);
        // ContextCompat resolves the theme colour for the checked state; the unchecked state uses
        // the constant grey.
        textView.setTextColor(checked ? ContextCompat.getColor(getContext(), R.color.app_main_color) : NORMAL_TEXT_COLOR);
    }

    /**
     * Shows count on the badge; a count of 0 or less hides it.
     */
    public void setMsgCount(int count) {
        // The text is set even when the badge is about to be hidden. For example, 3 shows "3", 120
        // widens the badge to "120", and 0 or a negative count hides it.
        badgeView.setText(String.valueOf(count));
        badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
