/*
 * Binds a ScanCodeActivity's title bar views into its fields and routes clicks on the back view to
 * onViewClicked. The back view is also kept here so unbind can remove its listener. The
 * one-argument constructor searches the window's decor view, and a required id that is missing
 * makes the lookup throw.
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

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.TitleStatusBarView;

/**
 * Binds ScanCodeActivity's views and click handlers.
 */
public class ScanCodeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind.
   */
  private ScanCodeActivity target;

  /**
   * Kept only so unbind can detach the back click listener.
   */
  private View imageViewBackView;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // Found once, cast into the field and given a click handler, because it is both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener ignores a second click that comes right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'textViewRight'", TextView.class);
    // TitleStatusBarView is the project's own view type, bound only as a field.
    target.titleRootView = Utils.findRequiredViewAsType(source, R.id.title_root_view, "field 'titleRootView'", TitleStatusBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewRight = null;
    target.titleRootView = null;

    // Detached so the view no longer calls the unbound activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
