/*
 * Binds EarningsActivity's header, amount texts, three earnings rows, tabs, pager and collapsing
 * app bar from a root view. Four views take clicks: the time text, the date text, the query image
 * and the back layout. All four call onViewClicked with the clicked view, so the activity must
 * branch on its id. unbind nulls every field and removes the four listeners, and it may be called
 * only once.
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

/**
 * Binds EarningsActivity's views and click handlers.
 */
public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  private View tvTimeView;

  private View tvDateView;

  private View ivQueryView;

  private View rlBackLayoutView;

  @UiThread
  public EarningsActivity_ViewBinding(EarningsActivity target) {
    // With only the activity given, its window's decor view is the root searched, and that root
    // holds the views only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
    // target is kept so unbind can clear the same activity's fields.
    this.target = target;

    View view;
    // Each click view is found, cast and stored, then given its listener; a missing id or wrong
    // type throws at once.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // Debounced, so rapid repeat taps on the time text do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMoney is display-only and gets no listener.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The date text shares the handler, and p0 carries its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the third view that shares onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_query, "field 'iv_query' and method 'onViewClicked'");
    target.iv_query = Utils.castView(view, R.id.iv_query, "field 'iv_query'", ImageView.class);
    ivQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the label texts are plain bindings with no click handling.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvToAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_to_account_time, "field 'tvToAccountTime'", TextView.class);
    // The three earnings rows each bind a container, a value text and a tag text: the all, month
    // and no rows in turn.
    target.rlAllEarnings = Utils.findRequiredViewAsType(source, R.id.rl_all_earnings, "field 'rlAllEarnings'", RelativeLayout.class);
    target.tvAllEarnings = Utils.findRequiredViewAsType(source, R.id.tv_all_earnings, "field 'tvAllEarnings'", TextView.class);
    target.tvAllEarningsTag = Utils.findRequiredViewAsType(source, R.id.tv_all_earnings_tag, "field 'tvAllEarningsTag'", TextView.class);
    target.rlMonthEarnings = Utils.findRequiredViewAsType(source, R.id.rl_month_earnings, "field 'rlMonthEarnings'", RelativeLayout.class);
    target.tvMonthEarnings = Utils.findRequiredViewAsType(source, R.id.tv_month_earnings, "field 'tvMonthEarnings'", TextView.class);
    target.tvMonthEarningsTag = Utils.findRequiredViewAsType(source, R.id.tv_month_earnings_tag, "field 'tvMonthEarningsTag'", TextView.class);
    target.rlNoEarnings = Utils.findRequiredViewAsType(source, R.id.rl_no_earnings, "field 'rlNoEarnings'", RelativeLayout.class);
    target.tvNoEarnings = Utils.findRequiredViewAsType(source, R.id.tv_no_earnings, "field 'tvNoEarnings'", TextView.class);
    target.tvNoEarningsTag = Utils.findRequiredViewAsType(source, R.id.tv_no_earnings_tag, "field 'tvNoEarningsTag'", TextView.class);
    // The back layout is the fourth and last view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rl_back_layout' and method 'onViewClicked'");
    target.rl_back_layout = Utils.castView(view, R.id.rl_back_layout, "field 'rl_back_layout'", RelativeLayout.class);
    rlBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relHeaderBack = Utils.findRequiredViewAsType(source, R.id.relHeaderBack, "field 'relHeaderBack'", RelativeLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    // The tab layout and the pager are bound as separate fields, and nothing here links them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HomeViewPager.class);
    target.ivBackScroll = Utils.findRequiredViewAsType(source, R.id.iv_back_scroll, "field 'ivBackScroll'", ImageView.class);
    // The toolbar, collapsing layout and app bar come last, and none of them takes clicks here.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, click views included.
    target.tvTime = null;
    target.tvMoney = null;
    target.tvDate = null;
    target.iv_query = null;
    target.tvTag = null;
    target.tvToAccountTime = null;
    target.rlAllEarnings = null;
    target.tvAllEarnings = null;
    target.tvAllEarningsTag = null;
    target.rlMonthEarnings = null;
    target.tvMonthEarnings = null;
    target.tvMonthEarningsTag = null;
    target.rlNoEarnings = null;
    target.tvNoEarnings = null;
    target.tvNoEarningsTag = null;
    target.rl_back_layout = null;
    target.relHeaderBack = null;
    target.textViewTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivBackScroll = null;
    target.myToolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;

    // Each stored click view loses its listener, and the reference to it is dropped.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    ivQueryView.setOnClickListener(null);
    ivQueryView = null;
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
  }
}
