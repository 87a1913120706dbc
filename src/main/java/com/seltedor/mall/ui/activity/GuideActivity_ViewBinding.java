/*
 * Binds GuideActivity's UltraViewPager and its textViewTime label, and routes taps on that label
 * to clickTime. unbind clears both fields and the listener, and may run only once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Binds GuideActivity's views and click handlers.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private GuideActivity target;

  /**
   * Held so unbind can remove the label's click listener.
   */
  private View textViewTimeView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultraViewpager, "field 'ultraViewpager'", UltraViewPager.class);
    view = Utils.findRequiredView(source, R.id.textViewTime, "field 'textViewTime' and method 'clickTime'");
    target.textViewTime = Utils.castView(view, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    textViewTimeView = view;
    // The tapped view is not passed on, because clickTime takes no arguments. Debouncing drops
    // taps that come before the listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewpager = null;
    target.textViewTime = null;

    textViewTimeView.setOnClickListener(null);
    textViewTimeView = null;
  }
}
