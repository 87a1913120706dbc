/*
 * Renders one promotion order row from a PromotionOrderBean. ButterKnife fills the annotated view
 * fields when the holder is built, then setData writes the goods, order number, times and amounts
 * and picks one of three layouts from data.status: pending (1 or below), settled (3), or invalid
 * (anything else). Amount lines come from getForegroundColorSpan, which colours only the value
 * after a fixed label. Because rows are recycled, setData resets the visibility of each
 * status-dependent view on every call.
 */
package com.seltedor.mall.adapter.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.PromotionOrderBean;
import com.seltedor.mall.utils.ImageUtil;

public class PromotionOrderListViewHolder extends RecyclerView.ViewHolder {
    /**
     * These package-private fields are assigned by ButterKnife.bind in the constructor, each from
     * the view with the matching id.
     */
    @BindView(R.id.tv_code_tag)
    TextView tvCodeTag;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name_tag)
    TextView tvGoodsNameTag;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_time_tag)
    TextView tvOrderTimeTag;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_status_tag) TextView tv_order_status_tag;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.relPromotion)
    RelativeLayout relPromotion;
    @BindView(R.id.textViewOrderStateName)
    TextView textViewOrderStateName ;
    @BindView(R.id.textViewPromotionMoney)
    TextView textViewPromotionMoney ;
    @BindView(R.id.textViewOrderPrice)
    TextView textViewOrderPrice ;
    //订单结算失效时间，已结算加该显示
    @BindView(R.id.tv_order_time_finish)
    TextView tv_order_time_finish;
    @BindView(R.id.tv_order_finish_time)
    TextView tv_order_finish_time;

    public PromotionOrderListViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null data leaves the row showing whatever it was last bound to. Null or empty text fields
     * are written as empty strings so no value carries over from a recycled row.
     */
    public void setData(PromotionOrderBean data, boolean showOrderStatuName) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.goods_name)) {
                tvGoodsName.setText(data.goods_name);
            } else {
                tvGoodsName.setText("");
            }
            if (!TextUtils.isEmpty(data.order_sn)) {
                tvCode.setText(data.order_sn);
            } else {
                tvCode.setText("");
            }
            if (!TextUtils.isEmpty(data.order_create_time)) {
                tvOrderTime.setText(data.order_create_time);
            } else {
                tvOrderTime.setText("");
            }
            if (!TextUtils.isEmpty(data.status_name)) {
                if(data.status_code >= 5){
                    textViewOrderStateName.setText("已失效");
                }else{
                    textViewOrderStateName.setText(data.status_name);
                }
            } else {
                textViewOrderStateName.setText("");
            }
            // Hidden first so that only the settled branch shows the settlement time; without this
            // a recycled settled row would keep it for other statuses.
            tv_order_time_finish.setVisibility(View.GONE);
            tv_order_finish_time.setVisibility(View.GONE);
            //0已下单 1已收货 2已失效 3已结算
            if(data.status <= 1){
                // The label is five characters, so the span from 5 to the end colours only the
                // value: a percentage of 12.50 gives a ten-character string with characters 5 to
                // 10 red. A null percentage is appended as the text null.
                String hintStr = "预估收益:"+data.percentage;
                textViewPromotionMoney.setText(getForegroundColorSpan(hintStr,5,hintStr.length(),"#ff0000"));
                textViewOrderStateName.setText(data.status == 0?"已下单":"已收货");
                textViewOrderStateName.setTextColor(Color.parseColor("#2483F0"));
            }else if(data.status == 3){
                String hintStr = "结算收益:"+data.percentage;
                textViewPromotionMoney.setText(getForegroundColorSpan(hintStr,5,hintStr.length(),"#ff0000"));
                tv_order_finish_time.setText(data.percentage_in_time);
                tv_order_time_finish.setVisibility(View.VISIBLE);
                tv_order_finish_time.setVisibility(View.VISIBLE);
                textViewOrderStateName.setText("已结算");
                textViewOrderStateName.setTextColor(Color.parseColor("#1ca11f"));
            }else{
                textViewPromotionMoney.setText("");
                tv_order_status_tag.setText("失效原因:");
                // A null reason becomes empty so length() can be called and the span runs from 0
                // to 0.
                String reasonStr = data.status_reason == null ? "" : data.status_reason;
                tvOrderStatus.setText(getForegroundColorSpan(reasonStr,0,reasonStr.length(),"#ff0000"));
                textViewOrderStateName.setText("已失效");
                textViewOrderStateName.setTextColor(Color.parseColor("#E32E2E"));
            }

            // Same five-character label rule as above, coloured dark grey instead of red.
            String orderPriceStr = "订单金额:"+data.order_amount;
            textViewOrderPrice.setText(getForegroundColorSpan(orderPriceStr,5,orderPriceStr.length(),"#333333"));
            // Status 2 swaps the promotion block for the reason row; every other status shows the
            // promotion block and hides the reason.
            if(data.status == 2) {
                tv_order_status_tag.setVisibility(View.VISIBLE);
                tvOrderStatus.setVisibility(View.VISIBLE);
                relPromotion.setVisibility(View.GONE);

            }else{
                tv_order_status_tag.setVisibility(View.GONE);
                tvOrderStatus.setVisibility(View.GONE);
                relPromotion.setVisibility(View.VISIBLE);

            }
            textViewOrderStateName.setVisibility(View.VISIBLE);

            ImageUtil.with(itemView.getContext(), data.goods_thumb, ivGoodsPic);
        }
    }

    /**
     * Applies a foreground (text) colour. start and end must lie within originStr, with
     * start <= end, or setSpan throws. colorValue must parse with Color.parseColor, for example
     * "#ff0000".
     */
    public SpannableString getForegroundColorSpan(String originStr, int start, int end, String colorValue) {
        // Each call builds a new string and span, so the result can go straight to setText with
        // nothing shared between rows.
        SpannableString spannableString = new SpannableString(originStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(colorValue));
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
