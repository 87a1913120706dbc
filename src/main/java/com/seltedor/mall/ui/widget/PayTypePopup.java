/*
 * Bottom popup, built on XPopup's BottomPopupView, with two payment rows. A tap on a row stores
 * its code in payType, shows that row's check mark, hides the other one and dismisses the popup.
 * Callers read the choice through getPayType once the popup has closed.
 */
package com.seltedor.mall.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.seltedor.mall.R;

public class PayTypePopup extends BottomPopupView implements View.OnClickListener {
    private RelativeLayout relAliPay;
    private RelativeLayout relWeiXinPay;
    private ImageView imgViewChoiceAliPay;
    private ImageView imgViewChoiceWeiXinPay;
    /**
     * Holds 0 for the relAliPay row and 1 for the relWeiXinPay row. It starts at 0, so it still
     * reads 0 if the popup closes without a tap.
     */
    private int payType = 0;

    public PayTypePopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.paytype_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The views exist only after onCreate runs, and onClick relies on these fields being set.
        relAliPay = findViewById(R.id.relAliPay);
        relWeiXinPay = findViewById(R.id.relWeiXinPay);
        imgViewChoiceWeiXinPay = findViewById(R.id.imgViewChoiceWeiXinPay);
        imgViewChoiceAliPay = findViewById(R.id.imgViewChoiceAliPay);

        relAliPay.setOnClickListener(this);
        relWeiXinPay.setOnClickListener(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
    }


    public int getPayType() {
        return payType;
    }

    @Override
    public void onClick(View view) {
        // Taps from any other view fall through the switch and change nothing.
        switch (view.getId()) {
            case R.id.relAliPay:
                payType = 0;
                imgViewChoiceAliPay.setVisibility(View.VISIBLE);
                imgViewChoiceWeiXinPay.setVisibility(View.GONE);
                dismiss();
                break;
            case R.id.relWeiXinPay:
                payType = 1;
                imgViewChoiceAliPay.setVisibility(View.GONE);
                imgViewChoiceWeiXinPay.setVisibility(View.VISIBLE);
                dismiss();
                break;
        }
    }
}
