/*
 * Connects PromotionOrderListViewHolder's annotated fields to the views of its row and releases
 * them later. The constructor looks up each id in the source view and assigns the typed view to
 * the holder field of the same name; unbind nulls every one of those fields and forgets the
 * holder. The holder is kept only between those two calls, and unbind may run once.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class PromotionOrderListViewHolder_ViewBinding implements Unbinder {
  private PromotionOrderListViewHolder target;

  /**
   * Runs when ButterKnife.bind is called with the holder and its item view; a missing id or a view
   * of the wrong class throws here with the quoted field description, so construction does not
   * finish with a null bound field.
   */
  @UiThread
  public PromotionOrderListViewHolder_ViewBinding(PromotionOrderListViewHolder target,
      View source) {
    this.target = target;

    target.tvCodeTag = Utils.findRequiredViewAsType(source, R.id.tv_code_tag, "field 'tvCodeTag'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsNameTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_tag, "field 'tvGoodsNameTag'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_order_time_tag, "field 'tvOrderTimeTag'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tv_order_status_tag = Utils.findRequiredViewAsType(source, R.id.tv_order_status_tag, "field 'tv_order_status_tag'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.relPromotion = Utils.findRequiredViewAsType(source, R.id.relPromotion, "field 'relPromotion'", RelativeLayout.class);
    target.textViewOrderStateName = Utils.findRequiredViewAsType(source, R.id.textViewOrderStateName, "field 'textViewOrderStateName'", TextView.class);
    target.textViewPromotionMoney = Utils.findRequiredViewAsType(source, R.id.textViewPromotionMoney, "field 'textViewPromotionMoney'", TextView.class);
    target.textViewOrderPrice = Utils.findRequiredViewAsType(source, R.id.textViewOrderPrice, "field 'textViewOrderPrice'", TextView.class);
    target.tv_order_time_finish = Utils.findRequiredViewAsType(source, R.id.tv_order_time_finish, "field 'tv_order_time_finish'", TextView.class);
    target.tv_order_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tv_order_finish_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionOrderListViewHolder target = this.target;
    // Checked before clearing so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first marks the binding as used, which is what the check above
    // relies on next time.
    this.target = null;

    target.tvCodeTag = null;
    target.tvCode = null;
    target.ivGoodsPic = null;
    target.tvGoodsNameTag = null;
    target.tvGoodsName = null;
    target.tvOrderTimeTag = null;
    target.tvOrderTime = null;
    target.tv_order_status_tag = null;
    target.tvOrderStatus = null;
    target.relPromotion = null;
    target.textViewOrderStateName = null;
    target.textViewPromotionMoney = null;
    target.textViewOrderPrice = null;
    target.tv_order_time_finish = null;
    target.tv_order_finish_time = null;
  }
}
