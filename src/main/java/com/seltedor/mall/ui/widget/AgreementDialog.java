/*
 * Builds a centred confirmation dialog whose title, subtitle and two buttons are filled in through
 * chained setters that each return the same dialog. The constructor inflates the layout and looks
 * up every view once, so the setters can be called any time after construction. A tap on either
 * button first dismisses the dialog, then forwards the click to the listener stored for that side.
 * The listener is read at tap time, so it can be set before or after show. setSubtitleClickText
 * turns two bracketed titles in the subtitle into clickable spans that open web pages.
 */
package com.seltedor.mall.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.seltedor.mall.R;
import com.seltedor.mall.utils.PhoneUtil;

public class AgreementDialog extends Dialog {
    private TextView titleView, subTitleView;
    private TextView leftBtn, rightbtn;
    private LinearLayout ll_btn_layout;
    private Context mContext;
    /**
     * Left and right callbacks are looked up when a button is tapped; a null one means the tap
     * only closes the dialog.
     */
    private View.OnClickListener leftListener, rigthtListener, bottomListener;

    public AgreementDialog(@NonNull Context context) {
        this(context, R.style.my_dialog);
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // initView reads mContext for the width calculation, so it must run after the field is
        // set; every setter depends on the views it finds.
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_agreement_layout);
        Window window = this.getWindow();

        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 80% of the display width, truncated to int: on a 1080 px wide display
            // that gives 864 px. The height is left as the theme's window attributes give it.
            lp.width = (int) (PhoneUtil.getDisplayWidth(mContext) * 0.8);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
        }

        titleView = findViewById(R.id.dialogTitleView);
        subTitleView = findViewById(R.id.dialogSubtitleView);
        leftBtn = findViewById(R.id.dialogLeftBtn);
        rightbtn = findViewById(R.id.dialogRightBtn);
        ll_btn_layout = findViewById(R.id.ll_Layout);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes before the callback, so the dialog closes even when no listener
                // has been set.
                AgreementDialog.this.dismiss();
                if (null != leftListener) {
                    leftListener.onClick(view);
                }
            }
        });
        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementDialog.this.dismiss();
                if (null != rigthtListener) {
                    rigthtListener.onClick(view);
                }
            }
        });
    }

    /**
     * An empty or null title hides the title view entirely instead of leaving a blank line.
     */
    public AgreementDialog setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public AgreementDialog setSubtitleText(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(View.VISIBLE);
            // The subtitle is parsed as HTML, so tags in it render as styling rather than as
            // literal text.
            subTitleView.setText(Html.fromHtml(subTitle == null ? "" : subTitle));
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Spans are added only when the text holds both bracketed titles; otherwise the text is shown
     * without links. On non-empty input this setter leaves the view's visibility as it is, and it
     * only hides the view on empty input.
     */
    public AgreementDialog setSubtitleClickText(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            SpannableString spannableString = new SpannableString(subTitle);
            if (subTitle.contains("《服务协议》") && subTitle.contains("《隐私政策》")) {
                TipServiceAgreementClickableSpan serviceClickableSpan = new TipServiceAgreementClickableSpan();
                // The bounds come from the first 《 in the text and the 》 after it, then from the
                // next pair. The two titles therefore have to be the first two bracket pairs.
                // Example: for x《AB》y《CD》 the first span covers indexes 1 to 4 (end 5 exclusive),
                // and the second search starts at 4 and finds 6 to 9.
                int serviceStart = subTitle.indexOf("《", 0);
                int serviceEnd = subTitle.indexOf("》", serviceStart);
                // The end index is exclusive, so +1 brings the closing bracket into the span.
                spannableString.setSpan(serviceClickableSpan, serviceStart, serviceEnd + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                TipPrivacyPolicyClickableSpan privacyPolicyClickableSpan = new TipPrivacyPolicyClickableSpan();
                int privacyStart = subTitle.indexOf("《", serviceEnd);
                int privacyEnd = subTitle.indexOf("》", privacyStart);
                spannableString.setSpan(privacyPolicyClickableSpan, privacyStart, privacyEnd + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod routes taps on the text to the spans' onClick methods; without it
            // the spans still draw but do not respond. The highlight colour is what shows while a
            // link is pressed.
            subTitleView.setMovementMethod(LinkMovementMethod.getInstance());
            subTitleView.setHighlightColor(Color.parseColor("#36969696"));
            subTitleView.setText(spannableString);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * This writes into the same view as setSubtitleText but uses the FROM_HTML_MODE_LEGACY
     * overload on API 24 and above. Whichever of the two setters is called last wins.
     */
    public AgreementDialog setContentText(String contentText) {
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
     * Empty text leaves the label unchanged and never hides the button row; it only makes the row
     * visible when there is text.
     */
    public AgreementDialog setLeftBtnText(String leftBtnText) {
        if (!TextUtils.isEmpty(leftBtnText)) {
            ll_btn_layout.setVisibility(View.VISIBLE);
            leftBtn.setText(leftBtnText);
        }
        return this;
    }

    public AgreementDialog setRightBtnText(String rightBtnText) {
        if (!TextUtils.isEmpty(rightBtnText)) {
            ll_btn_layout.setVisibility(View.VISIBLE);
            rightbtn.setText(rightBtnText);
        }
        return this;
    }


    public AgreementDialog setConfirmBg(@DrawableRes int resourceId) {
        // Replaces the right button's background with the given drawable resource;
        // setConfirmTextColor also targets the right button.
        this.rightbtn.setBackground(getContext().getResources().getDrawable(resourceId));
        return this;
    }


    /**
     * Takes an already resolved colour int, not a colour resource id.
     */
    public AgreementDialog setConfirmTextColor(@ColorInt int resourceId) {
        this.rightbtn.setTextColor(resourceId);
        return this;
    }


    public AgreementDialog setLeftListener(View.OnClickListener listener) {
        leftListener = listener;
        return this;
    }

    public AgreementDialog setRightListener(View.OnClickListener listener) {
        rigthtListener = listener;
        return this;
    }

    public AgreementDialog setBottomListener(View.OnClickListener listener) {
        bottomListener = listener;
        return this;
    }

}
