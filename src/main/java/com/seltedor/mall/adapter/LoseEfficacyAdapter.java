/*
 * Lists lapsed earnings through CustomAdapter. Each row shows the goods name or the memo, the
 * amount, the order number, the order time and the reason the earning lapsed.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CustomAdapter;
import com.seltedor.mall.adapter.viewholder.CustomHolder;
import com.seltedor.mall.model.bean.EarningsBean;
import com.seltedor.mall.utils.StringUtils;

/**
 * Earnings that lapsed: like an earnings row (goods, or memo for a new-people reward, amount,
 * order and time) plus the reason it lapsed (status_reason).
 */
public class LoseEfficacyAdapter extends CustomAdapter<EarningsBean> {

    public LoseEfficacyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_lose_efficacy;
    }

    @Override
    public CustomHolder<EarningsBean> getHolder(View v, int viewType) {
        return new LoseEfficacyHolder(v);
    }

    class LoseEfficacyHolder extends CustomHolder<EarningsBean> {
        private TextView tvGoodsName, tvEarningsMoney, tvOrderSn, tvCreateTime, tvStatusReason;

        LoseEfficacyHolder(View itemView) {
            super(itemView);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvEarningsMoney = itemView.findViewById(R.id.tv_earnings_money);
            tvOrderSn = itemView.findViewById(R.id.tv_order_sn);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            tvStatusReason = itemView.findViewById(R.id.tv_status_reason);
        }

        @Override
        public void setData(EarningsBean data, int position) {
            // Rows with no goods name, such as a new-people reward, show memo instead.
            tvGoodsName.setText(TextUtils.isEmpty(data.goods_name) ? data.memo : data.goods_name);
            // The amount shown comes from the percentage field.
            tvEarningsMoney.setText(data.percentage);
            tvOrderSn.setText(data.order_sn);
            tvCreateTime.setText(data.order_create_time);
            // The reason is prefixed with "失效原因：". status_reason goes through
            // StringUtils.checkEmpty before it is shown.
            tvStatusReason.setText("失效原因：" + StringUtils.checkEmpty(data.status_reason));
        }
    }
}
