/*
 * Counts down a payment window and writes the remaining time as text into a TextView on each
 * Android CountDownTimer tick. When the timer finishes, it shows a timeout message and makes the
 * view clickable again.
 */
package com.seltedor.mall.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownUtils extends CountDownTimer {

    private TextView getAuthCodeBtn;//按钮

    /**
     *
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时长
     * @param getAuthCodeBtn    按钮
     */
    public CountDownUtils(long millisInFuture, long countDownInterval, TextView getAuthCodeBtn) {
        super(millisInFuture, countDownInterval);
        this.getAuthCodeBtn = getAuthCodeBtn;
    }


    /**
     * This constructor leaves the TextView unset, so onTick and onFinish write nothing.
     */
    public CountDownUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        if (getAuthCodeBtn == null) {
            return;
        }
        getAuthCodeBtn.setText("已超过订单可支付时间");
        getAuthCodeBtn.setClickable(true);
    }


    //millisUntilFinished 还剩下的毫秒数

    @Override
    public void onTick(long millisUntilFinished) {
        if (getAuthCodeBtn == null) {
            return;
        }
        // Each unit subtracts all larger units before dividing. For example, 3,725,000 ms gives 0
        // days, 1 hour (3,600,000), 2 minutes (120,000) and 5 seconds. The day constant,
        // 86,400,000, still fits in an int.
        long day = millisUntilFinished / (1000 * 24 * 60 * 60);
        long h = (millisUntilFinished - day * (1000 * 24 * 60 * 60)) / (1000 * 60 * 60);
        long m = (millisUntilFinished - day * (1000 * 24 * 60 * 60) - h * (1000 * 60 * 60)) / (1000 * 60);
        long s = (millisUntilFinished - day * (1000 * 24 * 60 * 60) - h * (1000 * 60 * 60) - m * (1000 * 60)) / 1000;
        String timeStr = "";
        // Days and hours appear only when non-zero, so a span under an hour starts with minutes.
        if (day > 0) {
            timeStr += day + "天";
        }
        if (h > 0) {
            timeStr += h + "时";
        }
        // Minutes are appended even when zero, so 5,000 ms reads 0分5秒.
        if (m >= 0) {
            timeStr += m + "分";
        }
        timeStr += s + "秒";
        getAuthCodeBtn.setText("剩余支付时间： " + timeStr + " 自动关闭");
    }


}
