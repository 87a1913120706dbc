/*
 * Lists orders through CustomAdapter, each row with up to two action buttons. setData labels the
 * buttons from status_code, and onClick maps the tapped button's label back to an
 * OnItemBtnListener method. Because of this, the label strings in setData and in onClick have to
 * stay identical: a label changed in only one place falls through to checkDetail.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CustomAdapter;
import com.seltedor.mall.adapter.viewholder.CustomHolder;
import com.seltedor.mall.model.bean.OrderBean;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.StringUtils;

/**
 * Order list rows. Each row has up to two buttons whose actions follow status_code the way the
 * order detail screen offers them: 1 cancel/pay, 2 refund/remind, 3 logistics/confirm, 4 after-sale
 * and evaluate while still open, any other status the detail page.
 */
public class MyOrderAdapter extends CustomAdapter<OrderBean> {

    /**
     * No button does anything until this is set; onClick returns early while it is null.
     */
    private OnItemBtnListener itemBtnListener;

    public MyOrderAdapter(Context context) {
        super(context);
    }

    public void setItemBtnListener(OnItemBtnListener itemBtnListener) {
        this.itemBtnListener = itemBtnListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_order;
    }

    @Override
    public CustomHolder<OrderBean> getHolder(View v, int viewType) {
        return new OrderHolder(v);
    }

    /**
     * Every method gets the row's adapter position and its OrderBean, which comes from getItem.
     */
    public interface OnItemBtnListener {
        void onPay(int position, OrderBean bean);

        void confirmReceive(int position, OrderBean bean);

        void goEvaluate(int position, OrderBean bean);

        void cancelOrder(int position, OrderBean bean);

        void applyAfterSale(int position, OrderBean bean);

        void applyBackMoney(int position, OrderBean bean);

        void checkDetail(int position, OrderBean bean);

        void checkLogistics(int position, OrderBean bean);

        void remindShipper(int position, OrderBean bean);
    }

    /**
     * One holder listens to both of its buttons and tells them apart by their current text, not by
     * view id.
     */
    class OrderHolder extends CustomHolder<OrderBean> implements View.OnClickListener {
        private TextView tvOrderSn, tvStatusName, tvGoodsName, tvAddTime, tvLeftBtn, tvRightBtn;
        private ImageView ivGoodsThumb;

        OrderHolder(View itemView) {
            super(itemView);
            tvOrderSn = itemView.findViewById(R.id.tv_order_sn);
            tvStatusName = itemView.findViewById(R.id.tv_status_name);
            ivGoodsThumb = itemView.findViewById(R.id.iv_goods_thumb);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvAddTime = itemView.findViewById(R.id.tv_add_time);
            tvLeftBtn = itemView.findViewById(R.id.tv_left_btn);
            tvRightBtn = itemView.findViewById(R.id.tv_right_btn);
            tvLeftBtn.setOnClickListener(this);
            tvRightBtn.setOnClickListener(this);
        }

        @Override
        public void setData(OrderBean data, int position) {
            tvOrderSn.setText("订单号：" + StringUtils.checkEmpty(data.order_sn));
            tvStatusName.setText(data.status_name);
            tvGoodsName.setText(data.goods_name);
            tvAddTime.setText(data.add_time);
            ImageUtil.with(itemView.getContext(), data.goods_thumb, ivGoodsThumb);
            // left is null by default, so statuses other than 1 to 4 show only the right "查看详情"
            // button.
            String left = null;
            String right;
            // Comparing from the constant side means a null status_code reaches the else branch
            // without throwing.
            if ("1".equals(data.status_code)) {
                left = "取消订单";
                right = "去支付";
            } else if ("2".equals(data.status_code)) {
                left = "申请退款";
                right = "提醒发货";
            } else if ("3".equals(data.status_code)) {
                left = "查看物流";
                right = "确认收货";
            } else if ("4".equals(data.status_code)) {
                // For status 4, each button appears only while its status is "0". For example,
                // after_sale_status "0" with comment_status "1" shows only the left "申请售后" button,
                // and with both not "0" no button is shown.
                left = "0".equals(data.after_sale_status) ? "申请售后" : null;
                right = "0".equals(data.comment_status) ? "去评价" : null;
            } else {
                right = "查看详情";
            }
            showButton(tvLeftBtn, left);
            showButton(tvRightBtn, right);
        }

        /**
         * A null label hides the button with GONE, so it takes no space; the text is cleared as
         * well.
         */
        private void showButton(TextView button, String text) {
            button.setText(text);
            button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }

        /**
         * The button's text, set by status in setData, names its action.
         */
        @Override
        public void onClick(View v) {
            // The position is -1 while the row is being removed, and the early return avoids
            // getItem with -1.
            int position = getAdapterPosition();
            if (itemBtnListener == null || position < 0) {
                return;
            }
            OrderBean bean = getItem(position);
            // The default case handles "查看详情" and any label not listed here.
            switch (((TextView) v).getText().toString()) {
                case "取消订单":
                    itemBtnListener.cancelOrder(position, bean);
                    break;
                case "去支付":
                    itemBtnListener.onPay(position, bean);
                    break;
                case "申请退款":
                    itemBtnListener.applyBackMoney(position, bean);
                    break;
                case "提醒发货":
                    itemBtnListener.remindShipper(position, bean);
                    break;
                case "查看物流":
                    itemBtnListener.checkLogistics(position, bean);
                    break;
                case "确认收货":
                    itemBtnListener.confirmReceive(position, bean);
                    break;
                case "申请售后":
                    itemBtnListener.applyAfterSale(position, bean);
                    break;
                case "去评价":
                    itemBtnListener.goEvaluate(position, bean);
                    break;
                default:
                    itemBtnListener.checkDetail(position, bean);
                    break;
            }
        }
    }
}
