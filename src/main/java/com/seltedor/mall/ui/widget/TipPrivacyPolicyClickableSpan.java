/*
 * Clickable span that AgreementDialog places over the second bracketed title. A tap opens
 * AppWebViewActivity, passing a url extra built from the H5Main string resource plus a fixed
 * article path.
 */
package com.seltedor.mall.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.ui.activity.AppWebViewActivity;

public class TipPrivacyPolicyClickableSpan extends ClickableSpan {
    @Override
    public void onClick(@NonNull View view) {
        // The activity is started from the tapped view's own context.
        Context context = view.getContext();
        String h5Str = KernelApplication.getAppString(R.string.H5Main);
        String url = h5Str + "h5spc/article.php?cat_id=-1&article_id=48";
        Intent mIntent = new Intent();
        mIntent.putExtra("url", url);
        mIntent.setClass(context, AppWebViewActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        //去掉下换线
        ds.setUnderlineText(false);
        // Uses a fixed parsed colour instead of the theme's link colour; super is not called, so
        // the default link styling is not applied.
        ds.setColor(Color.parseColor("#2483F0"));
    }
}
