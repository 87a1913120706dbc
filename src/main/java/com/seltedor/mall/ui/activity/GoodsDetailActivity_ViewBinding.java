/*
 * Finds the goods detail screen's views under a given root and stores them in
 * GoodsDetailActivity's fields, from the collapsing app bar, banner and tab pager to the price,
 * sale-time and country labels. Eight tappable views all forward to the single viewClick method:
 * share, buy, scroll-back, history, nutritive value, other product, cart text and cart count. That
 * method must tell them apart by the view it receives. unbind clears every field and listener and
 * may be called only once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.HomeViewPager;
import com.youth.banner.Banner;

/**
 * Binds GoodsDetailActivity's views and click handlers.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * This field and the seven View fields after it hold the tappable views only so unbind can
   * detach their click listeners.
   */
  private View imgShareView;

  private View tvBuyView;

  private View ivBackScrollView;

  private View tvHistoryView;

  private View tvNutritiveValueView;

  private View tvOtherProductView;

  private View tvShopCarView;

  private View relShopCarCountView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set first or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. An absent id, or a view that is not of the given class,
    // throws IllegalStateException whose message quotes the field or method named in the string.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'banner'", Banner.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HomeViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // A clickable view is found once as a plain View and then cast, so one lookup serves both the
    // field and the listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'viewClick'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    // The debouncing listener ignores taps that come before it re-enables itself, so a quick
    // double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The order of lookups decides only which missing id is reported first, since the first
    // failing one throws.
    target.textViewProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
    target.textViewProductSlogan = Utils.findRequiredViewAsType(source, R.id.textViewProductSlogan, "field 'textViewProductSlogan'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgViewFlag = Utils.findRequiredViewAsType(source, R.id.imgViewFlag, "field 'imgViewFlag'", ImageView.class);
    target.textViewCountry = Utils.findRequiredViewAsType(source, R.id.textViewCountry, "field 'textViewCountry'", TextView.class);
    target.relFlag = Utils.findRequiredViewAsType(source, R.id.relFlag, "field 'relFlag'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // The buy button shares viewClick with the other tappable views, so changing that method
    // affects all eight.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'viewClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.iv_country_flag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'iv_country_flag'", ImageView.class);
    target.tvShopCarTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_tag, "field 'tvShopCarTag'", TextView.class);
    target.textViewPriceTitle = Utils.findRequiredViewAsType(source, R.id.textViewPriceTitle, "field 'textViewPriceTitle'", TextView.class);
    // Renaming the activity's field means changing this assignment, the cast's description and the
    // null-out in unbind together.
    view = Utils.findRequiredView(source, R.id.iv_back_scroll, "field 'iv_back_scroll' and method 'viewClick'");
    target.iv_back_scroll = Utils.castView(view, R.id.iv_back_scroll, "field 'iv_back_scroll'", ImageView.class);
    ivBackScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tv_pre_sale_time = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale_time, "field 'tv_pre_sale_time'", TextView.class);
    target.tv_sale_time = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tv_sale_time'", TextView.class);
    target.tv_earnings_to_share = Utils.findRequiredViewAsType(source, R.id.tv_earnings_to_share, "field 'tv_earnings_to_share'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'viewClick'");
    target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nutritive_value, "field 'tv_nutritive_value' and method 'viewClick'");
    target.tv_nutritive_value = Utils.castView(view, R.id.tv_nutritive_value, "field 'tv_nutritive_value'", TextView.class);
    tvNutritiveValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_product, "field 'tv_other_product' and method 'viewClick'");
    target.tv_other_product = Utils.castView(view, R.id.tv_other_product, "field 'tv_other_product'", TextView.class);
    tvOtherProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_car, "field 'tv_shop_car' and method 'viewClick'");
    target.tv_shop_car = Utils.castView(view, R.id.tv_shop_car, "field 'tv_shop_car'", TextView.class);
    tvShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.relHeaderBack = Utils.findRequiredViewAsType(source, R.id.relHeaderBack, "field 'relHeaderBack'", RelativeLayout.class);
    // This view gets a listener but no field in the activity. So the description names only the
    // method, and unbind has only the cached reference to clear for it.
    view = Utils.findRequiredView(source, R.id.relShopCarCount, "method 'viewClick'");
    relShopCarCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the null check and the clearing happen before anything
    // is released, so a second call fails fast with IllegalStateException.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; dereferencing any of
    // them after unbind throws NullPointerException.
    target.appBar = null;
    target.myToolbar = null;
    target.banner = null;
    target.textViewTitle = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.imgShare = null;
    target.textViewProductTitle = null;
    target.textViewProductSlogan = null;
    target.line = null;
    target.imgViewFlag = null;
    target.textViewCountry = null;
    target.relFlag = null;
    target.tvCount = null;
    target.tvBuy = null;
    target.iv_country_flag = null;
    target.tvShopCarTag = null;
    target.textViewPriceTitle = null;
    target.iv_back_scroll = null;
    target.toolbarLayout = null;
    target.tv_pre_sale_time = null;
    target.tv_sale_time = null;
    target.tv_earnings_to_share = null;
    target.tv_history = null;
    target.tv_nutritive_value = null;
    target.tv_other_product = null;
    target.tv_shop_car = null;
    target.relHeaderBack = null;

    // Removing each listener drops its captured reference to the activity; the cached view is then
    // released.
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivBackScrollView.setOnClickListener(null);
    ivBackScrollView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvNutritiveValueView.setOnClickListener(null);
    tvNutritiveValueView = null;
    tvOtherProductView.setOnClickListener(null);
    tvOtherProductView = null;
    tvShopCarView.setOnClickListener(null);
    tvShopCarView = null;
    relShopCarCountView.setOnClickListener(null);
    relShopCarCountView = null;
  }
}
