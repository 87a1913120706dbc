/*
 * Builds a centred dialog like a confirm box, with a title, an HTML subtitle, an optional logo, a
 * left/right button row and a separate bottom button row. All setters chain by returning the same
 * dialog. Views are found once in the constructor. Every button tap first dismisses the dialog and
 * then passes the click to the listener stored for that button, which is read at tap time and may
 * be null.
 */
package com.seltedor.mall.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.seltedor.mall.R;
import com.seltedor.mall.utils.PhoneUtil;

public class ChooseDialog extends Dialog {
    private TextView titleView, subTitleView;
    private TextView leftBtn, rightbtn, bottomBtn;
    private LinearLayout ll_btn_layout;
    private LinearLayout ll_bottom_btn_layout;
    private Context mContext;
    private ImageView iv_logo;
    /**
     * Each callback is set through its own setter; a null one means the button only closes the
     * dialog.
     */
    private View.OnClickListener leftListener, rigthtListener, bottomListener;

    public ChooseDialog(@NonNull Context context) {
        this(context, R.style.my_dialog);
    }

    public ChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_choose_layout);
        Window window = this.getWindow();

        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 80% of the display width, truncated: on a 720 px wide display that
            // gives 576 px.
            lp.width = (int) (PhoneUtil.getDisplayWidth(mContext) * 0.8);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
        }

        titleView = findViewById(R.id.title_view);
        subTitleView = findViewById(R.id.tv_subtitle_view);
        leftBtn = findViewById(R.id.left_btn);
        rightbtn = findViewById(R.id.right_btn);
        bottomBtn = findViewById(R.id.bottom_btn);
        iv_logo = findViewById(R.id.dialog_logo);
        ll_btn_layout = findViewById(R.id.ll_btn_layout);
        ll_bottom_btn_layout = findViewById(R.id.ll_bottom_btn_layout);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes before the callback for all three buttons, so the dialog closes
                // even without a listener.
                ChooseDialog.this.dismiss();
                if (null != leftListener) {
                    leftListener.onClick(view);
                }
            }
        });
        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseDialog.this.dismiss();
                if (null != rigthtListener) {
                    rigthtListener.onClick(view);
                }
            }
        });
        // The bottom button sits in its own row (ll_bottom_btn_layout), so it can be shown without
        // the left/right pair.
        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseDialog.this.dismiss();
                if (null != bottomListener) {
                    bottomListener.onClick(view);
                }
            }
        });
    }

    /**
     * An empty or null title hides the title view.
     */
    public ChooseDialog setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public ChooseDialog setSubtitleText(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(View.VISIBLE);
            // The subtitle is rendered from HTML, so markup in the string becomes styling.
            subTitleView.setText(Html.fromHtml(subTitle == null ? "" : subTitle));
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Writes into the same view as setSubtitleText, using the FROM_HTML_MODE_LEGACY overload on
     * API 24 and above; the later call of the two decides what shows.
     */
    public ChooseDialog setContentText(String contentText) {
        if (!TextUtils.isEmpty(contentText)) {
            subTitleView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                subTitleView.setText(Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                subTitleView.setText(Html.fromHtml(contentText));
            }
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Empty text changes nothing. A non-empty label makes the whole left/right row visible, so the
     * right button appears too, with whatever text the layout gives it.
     */
    public ChooseDialog setLeftBtnText(String leftBtnText) {
        if (!TextUtils.isEmpty(leftBtnText)) {
            ll_btn_layout.setVisibility(View.VISIBLE);
            leftBtn.setText(leftBtnText);
        }
        return this;
    }

    public ChooseDialog setRightBtnText(String rightBtnText) {
        if (!TextUtils.isEmpty(rightBtnText)) {
            ll_btn_layout.setVisibility(View.VISIBLE);
            rightbtn.setText(rightBtnText);
        }
        return this;
    }

    /**
     * Only makes the bottom row visible; empty text never hides it again.
     */
    public ChooseDialog setBottomBtnText(String bottomBtnText) {
        if (!TextUtils.isEmpty(bottomBtnText)) {
            ll_bottom_btn_layout.setVisibility(View.VISIBLE);
            bottomBtn.setText(bottomBtnText);
        }
        return this;
    }

    /**
     * The right button is the confirm button that this setter and setConfirmTextColor restyle.
     */
    public ChooseDialog setConfirmBg(@DrawableRes int resourceId) {
        this.rightbtn.setBackground(getContext().getResources().getDrawable(resourceId));
        return this;
    }


    public ChooseDialog setConfirmTextColor(@ColorInt int resourceId) {
        this.rightbtn.setTextColor(resourceId);
        return this;
    }

    /**
     * Takes a drawable resource id and makes the logo visible; none of the setters here hides it
     * again.
     */
    public ChooseDialog setDialogLogo(int source) {
        iv_logo.setVisibility(View.VISIBLE);
        iv_logo.setImageResource(source);
        return this;
    }



    public ChooseDialog setLeftListener(View.OnClickListener listener) {
        leftListener = listener;
        return this;
    }

    public ChooseDialog setRightListener(View.OnClickListener listener) {
        rigthtListener = listener;
        return this;
    }

    public ChooseDialog setBottomListener(View.OnClickListener listener) {
        bottomListener = listener;
        return this;
    }

}
