/*
 * Binds WheelCityDialog's view fields and click handlers for the dialog's views. The constructor
 * looks up each required view by id in the source view, which by default is the dialog's decor
 * view. It casts each view to the field's type, and sends clicks on the cancel and save texts to
 * clickCancel and clickSave. unbind reverses all of this once, clearing the fields on the dialog
 * and detaching both click listeners.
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

public class WheelCityDialog_ViewBinding implements Unbinder {
  private WheelCityDialog target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the dialog's own
   * fields are cleared.
   */
  private View view7f09033a;

  private View view7f090395;

  @UiThread
  public WheelCityDialog_ViewBinding(WheelCityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelCityDialog_ViewBinding(final WheelCityDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'clickCancel'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view7f09033a = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap cannot call
    // clickCancel or clickSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewSave, "field 'textViewSave' and method 'clickSave'");
    target.textViewSave = Utils.castView(view, R.id.textViewSave, "field 'textViewSave'", TextView.class);
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    target.relHeader = Utils.findRequiredViewAsType(source, R.id.relHeader, "field 'relHeader'", RelativeLayout.class);
    // Kept as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.wheelViewCategory = Utils.findRequiredViewAsType(source, R.id.wheelViewCategory, "field 'wheelViewCategory'", WheelView.class);
    target.linearLayoutWheel = Utils.findRequiredViewAsType(source, R.id.linearLayoutWheel, "field 'linearLayoutWheel'", LinearLayout.class);
    target.wheelViewCategorySecond = Utils.findRequiredViewAsType(source, R.id.wheelViewCategorySecond, "field 'wheelViewCategorySecond'", WheelView.class);
    target.wheelViewCategoryThree = Utils.findRequiredViewAsType(source, R.id.wheelViewCategoryThree, "field 'wheelViewCategoryThree'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelCityDialog target = this.target;
    // target is cleared before the fields, so a second unbind fails straight away instead of
    // repeating the work.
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
    target.wheelViewCategoryThree = null;

    // Removing the listeners stops the views from holding references to the dialog through the
    // anonymous click handlers.
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
  }
}
