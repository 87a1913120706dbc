/*
 * Connects VHEarningsGoods's nine TextView fields to the views of an earnings row, using
 * ButterKnife. The constructor looks up each view by id in source and assigns it to the target.
 * unbind clears the target's fields and the target reference, and can be called only once.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

/**
 * Binds VHEarningsGoods's views.
 */
public class VHEarningsGoods_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VHEarningsGoods target;

  @UiThread
  public VHEarningsGoods_ViewBinding(VHEarningsGoods target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView. The quoted field description appears in that error.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvEarningsMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnings_money, "field 'tvEarningsMoney'", TextView.class);
    target.tvOrderMoneyTag = Utils.findRequiredViewAsType(source, R.id.tv_order_money_tag, "field 'tvOrderMoneyTag'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvCreateTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_create_time_tag, "field 'tvCreateTimeTag'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCloseTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_close_time_tag, "field 'tvCloseTimeTag'", TextView.class);
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHEarningsGoods target = this.target;
    // A second unbind, or an unbind after a failed constructor, reaches here with target null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.tvGoodsName = null;
    target.tvEarningsMoney = null;
    target.tvOrderMoneyTag = null;
    target.tvOrderMoney = null;
    target.tvOrderTime = null;
    target.tvCreateTimeTag = null;
    target.tvCreateTime = null;
    target.tvCloseTimeTag = null;
    target.tvCloseTime = null;
  }
}
