/*
 * Connects WheelChooseDialog's annotated fields and click handlers to views in the dialog, and
 * undoes that in unbind. The constructor finds each required view by id, casts it to the field's
 * type and assigns it; the cancel and save views get debouncing listeners that call clickCancel
 * and clickSave. unbind clears the target, every field and both listeners, so it can run only
 * once.
 */
package com.seltedor.mall.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.widget.wheel.WheelView;

public class WheelChooseDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here marks the bindings as cleared.
   */
  private WheelChooseDialog target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View cancelView;
  private View saveView;

  @UiThread
  public WheelChooseDialog_ViewBinding(WheelChooseDialog target) {
    // Views are looked up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelChooseDialog_ViewBinding(final WheelChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'clickCancel'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores clicks that follow straight after one it has just handled,
    // so a double tap runs clickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewSave, "field 'textViewSave' and method 'clickSave'");
    target.textViewSave = Utils.castView(view, R.id.textViewSave, "field 'textViewSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    target.relHeader = Utils.findRequiredViewAsType(source, R.id.relHeader, "field 'relHeader'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.wheelViewCategory = Utils.findRequiredViewAsType(source, R.id.wheelViewCategory, "field 'wheelViewCategory'", WheelView.class);
    target.linearLayoutWheel = Utils.findRequiredViewAsType(source, R.id.linearLayoutWheel, "field 'linearLayoutWheel'", LinearLayout.class);
    target.wheelViewCategorySecond = Utils.findRequiredViewAsType(source, R.id.wheelViewCategorySecond, "field 'wheelViewCategorySecond'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelChooseDialog target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCancle = null;
    target.textViewTitle = null;
    target.textViewSave = null;
    target.relHeader = null;
    target.line = null;
    target.wheelViewCategory = null;
    target.linearLayoutWheel = null;
    target.wheelViewCategorySecond = null;

    // The listeners capture target, so removing them stops the views from holding on to the
    // dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
