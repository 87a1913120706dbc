/*
 * Binds a PromotionOrderListActivity's title bar, tab strip and pager into its fields. Clicks on
 * back, hint and filter call clickBack, clickHint and clickFilter on the activity. The three
 * clicked views are kept here as well, so unbind can detach their listeners after nulling the
 * activity's fields. The one-argument constructor searches the window's decor view, and a required
 * id that is not found makes the lookup throw.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.HomeViewPager;

/**
 * Binds PromotionOrderListActivity's views and click handlers.
 */
public class PromotionOrderListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbound.
   */
  private PromotionOrderListActivity target;

  /**
   * The clickable views are held only so unbind can clear their listeners.
   */
  private View imageViewBackView;

  private View imgHintView;

  private View imgFilterView;

  @UiThread
  public PromotionOrderListActivity_ViewBinding(PromotionOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionOrderListActivity_ViewBinding(final PromotionOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is looked up once and then cast into
    // the field.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops a click that follows another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgHint, "field 'imgHint' and method 'clickHint'");
    target.imgHint = Utils.castView(view, R.id.imgHint, "field 'imgHint'", ImageView.class);
    imgHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHint();
      }
    });
    // SlidingTabLayout comes from the flyco tablayout library; only the view is bound here, and
    // pairing it with the pager is left to the activity.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.imgFilter, "field 'imgFilter' and method 'clickFilter'");
    target.imgFilter = Utils.castView(view, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    imgFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilter();
      }
    });
    // HomeViewPager is the project's ViewPager type, bound like any other field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HomeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a later call is stopped by the check above.
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.imgHint = null;
    target.tabLayout = null;
    target.imgFilter = null;
    target.viewPager = null;

    // Listeners are cleared so a late click cannot reach the unbound activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    imgHintView.setOnClickListener(null);
    imgHintView = null;
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
  }
}
