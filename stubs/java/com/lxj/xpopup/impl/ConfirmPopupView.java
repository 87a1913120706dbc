// Stand-in for the XPopup library (not served by any registry here), written from the app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Centre dialog with a title, a message and cancel/confirm buttons, in the layout given to bindLayout under the ids
 * tv_title, tv_content, tv_cancel and tv_confirm. An empty text keeps the layout's own text, and an empty title
 * is hidden.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private int layoutId;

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
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = setText("tv_title", title);
        if (TextUtils.isEmpty(tvTitle.getText())) {
            tvTitle.setVisibility(GONE);
        }
        setText("tv_content", content);
        TextView tvCancel = setText("tv_cancel", cancelText);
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
        setText("tv_confirm", confirmText).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    private TextView setText(String idName, CharSequence text) {
        TextView view = findText(this, idName);
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
        return view;
    }

    /** Looks a TextView up by its id name in the app's resources (bound layouts use fixed names). */
    static TextView findText(View root, String idName) {
        Context context = root.getContext();
        return root.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
    }
}
