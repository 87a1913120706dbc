// Stand-in for the XPopup library (not served by any registry here), written from the app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Centre dialog with a title, a message and cancel/confirm buttons. A layout given to bindLayout supplies them
 * through the ids tv_title, tv_content, tv_cancel and tv_confirm; without one they are built in code. An empty
 * text keeps the layout's own text, and an empty title is hidden.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private int layoutId;
    private TextView tvTitle, tvContent, tvCancel, tvConfirm;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    public ConfirmPopupView bindLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected View createImplView() {
        if (layoutId != 0) {
            View view = super.createImplView();
            tvTitle = findText(view, "tv_title");
            tvContent = findText(view, "tv_content");
            tvCancel = findText(view, "tv_cancel");
            tvConfirm = findText(view, "tv_confirm");
            return view;
        }
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(20), dp(20), dp(20), dp(8));
        box.setBackground(box(Color.WHITE, dp(8)));
        tvTitle = new TextView(getContext());
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvContent = new TextView(getContext());
        tvContent.setPadding(0, dp(10), 0, dp(10));
        tvCancel = new TextView(getContext());
        tvCancel.setText("取消");
        tvConfirm = new TextView(getContext());
        tvConfirm.setText("确定");
        tvConfirm.setTextColor(XPopup.getPrimaryColor());
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        for (TextView button : new TextView[]{tvCancel, tvConfirm}) {
            button.setTextSize(16);
            button.setPadding(dp(14), dp(12), dp(14), dp(12));
            buttons.addView(button);
        }
        box.addView(tvTitle);
        box.addView(tvContent);
        box.addView(buttons);
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setText(tvTitle, title);
        if (tvTitle != null && TextUtils.isEmpty(tvTitle.getText())) {
            tvTitle.setVisibility(GONE);
        }
        setText(tvContent, content);
        setText(tvCancel, cancelText);
        setText(tvConfirm, confirmText);
        if (tvCancel != null) {
            if (isHideCancel) {
                tvCancel.setVisibility(GONE);
            }
            tvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    dismiss();
                }
            });
        }
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    dismiss();
                }
            });
        }
    }

    private static void setText(TextView view, CharSequence text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /** Looks a TextView up by its id name in the app's resources (bound layouts use fixed names). */
    static TextView findText(View root, String idName) {
        Context context = root.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : (TextView) root.findViewById(id);
    }

    /** A filled shape with rounded corners, the background of the popups built in code. */
    static GradientDrawable box(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
