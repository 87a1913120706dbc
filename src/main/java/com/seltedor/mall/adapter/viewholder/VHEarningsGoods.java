/*
 * Fills one earnings row from an EarningsBean through the CustomHolder setData contract.
 * ButterKnife binds the annotated views in the constructor, and setData then writes each text from
 * the bean, using an empty string when a field is null or empty so a recycled row shows nothing
 * stale. Times are cut to their first ten characters, and the close time row appears only when a
 * close time is present.
 */
package com.seltedor.mall.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.EarningsBean;

//已售商品的收益
public class VHEarningsGoods extends CustomHolder<EarningsBean> {
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_earnings_money)
    TextView tvEarningsMoney;
    @BindView(R.id.tv_order_money_tag)
    TextView tvOrderMoneyTag;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_create_time_tag)
    TextView tvCreateTimeTag;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_close_time_tag)
    TextView tvCloseTimeTag;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;

    public VHEarningsGoods(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(EarningsBean data, int position) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.goods_name)) {
                tvGoodsName.setText(data.goods_name);
            } else {
                tvGoodsName.setText("");
            }
            if (!TextUtils.isEmpty(data.percentage)) {
                // The earnings value gets a leading plus sign, and the order amount below gets a
                // yuan sign.
                tvEarningsMoney.setText("+" + data.percentage);
            } else {
                tvEarningsMoney.setText("");
            }
            if (!TextUtils.isEmpty(data.order_sn)) {
                tvOrderTime.setText(data.order_sn);
            } else {
                tvOrderTime.setText("");
            }
            if (!TextUtils.isEmpty(data.order_create_time)) {
                // Keeps the first ten characters, so a 19-character timestamp shows only its
                // leading ten; a string shorter than ten is shown whole, which also keeps
                // substring in range.
                if(data.order_create_time.length() >= 10){
                    String time = data.order_create_time.substring(0,10);
                    tvCreateTime.setText(time);
                }else{
                    tvCreateTime.setText(data.order_create_time);
                }
            } else {
                tvCreateTime.setText("");
            }
            if (!TextUtils.isEmpty(data.percentage_in_time)) {
                tvCloseTimeTag.setVisibility(View.VISIBLE);
                tvCloseTime.setVisibility(View.VISIBLE);
                if(data.percentage_in_time.length() >= 10){
                    String time = data.percentage_in_time.substring(0,10);
                    tvCloseTime.setText(time);
                }else{
                    tvCloseTime.setText(data.percentage_in_time);
                }
            } else {
                // With no close time both label and value are hidden, and they are shown again on
                // the next bind that has one.
                tvCloseTimeTag.setVisibility(View.GONE);
                tvCloseTime.setVisibility(View.GONE);
                tvCloseTime.setText("-");
            }
            if (!TextUtils.isEmpty(data.order_amount)) {
                tvOrderMoney.setText("¥"+data.order_amount);
            } else {
                tvOrderMoney.setText("");
            }
        }
    }
}
