/*
 * Fills one earnings row from an EarningsBean through the CustomHolder setData contract, after
 * ButterKnife binds the annotated views in the constructor. setData writes five fields, each as an
 * empty string when null or empty so a recycled row shows nothing stale; a null bean leaves the
 * row untouched.
 */
package com.seltedor.mall.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.EarningsBean;

//新人奖
public class VHEarningsNewPeople extends CustomHolder<EarningsBean> {
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_earnings_money)
    TextView tvEarningsMoney;
    @BindView(R.id.tv_nick_name_tag)
    TextView tvNickNameTag;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_create_time_tag)
    TextView tvCreateTimeTag;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_phone_tag)
    TextView tvPhoneTag;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public VHEarningsNewPeople(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(EarningsBean data, int position) {
        if (data != null) {
            // memo goes to the view bound as tv_goods_name; below, reg_time fills the create time
            // view and from_user_name the phone view.
            if (!TextUtils.isEmpty(data.memo)) {
                tvGoodsName.setText(data.memo);
            } else {
                tvGoodsName.setText("");
            }
            if (!TextUtils.isEmpty(data.percentage)) {
                // Same plus-sign prefix that VHEarningsGoods uses for its earnings value.
                tvEarningsMoney.setText("+" + data.percentage);
            } else {
                tvEarningsMoney.setText("");
            }
            if (!TextUtils.isEmpty(data.from_nick_name)) {
                tvNickName.setText(data.from_nick_name);
            } else {
                tvNickName.setText("");
            }
            if (!TextUtils.isEmpty(data.reg_time)) {
                tvCreateTime.setText(data.reg_time);
            } else {
                tvCreateTime.setText("");
            }
            if (!TextUtils.isEmpty(data.from_user_name)) {
                tvPhone.setText(data.from_user_name);
            } else {
                tvPhone.setText("");
            }
        }
    }
}
