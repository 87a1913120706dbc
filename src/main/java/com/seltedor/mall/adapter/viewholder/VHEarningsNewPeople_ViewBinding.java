/*
 * Binds the eight text views of one earnings row to the VHEarningsNewPeople holder's fields, then
 * clears them again on unbind. The constructor fills every field at once, and unbind may run only
 * once per binding.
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
 * Binds VHEarningsNewPeople's views.
 */
public class VHEarningsNewPeople_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private VHEarningsNewPeople target;

  @UiThread
  public VHEarningsNewPeople_ViewBinding(VHEarningsNewPeople target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view there is not a TextView, so
    // a layout change shows up at bind time; the quoted text names the field in that error.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvEarningsMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnings_money, "field 'tvEarningsMoney'", TextView.class);
    target.tvNickNameTag = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_tag, "field 'tvNickNameTag'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvCreateTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_create_time_tag, "field 'tvCreateTimeTag'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPhoneTag = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tvPhoneTag'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHEarningsNewPeople target = this.target;
    // A second unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvEarningsMoney = null;
    target.tvNickNameTag = null;
    target.tvNickName = null;
    target.tvCreateTimeTag = null;
    target.tvCreateTime = null;
    target.tvPhoneTag = null;
    target.tvPhone = null;
  }
}
