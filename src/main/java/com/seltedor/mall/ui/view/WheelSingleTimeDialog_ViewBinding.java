/*
 * Connects the annotated fields of WheelSingleTimeDialog to views in its layout, and sends cancel
 * and save clicks to clickCancel and clickSave. The one-argument constructor searches the decor
 * view of the dialog's window. Each lookup fails with an exception when a required id is absent or
 * has the wrong type. unbind clears every field and both click listeners, and it may run only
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

public class WheelSingleTimeDialog_ViewBinding implements Unbinder {
  private WheelSingleTimeDialog target;

  /**
   * Keeps the cancel view so unbind can still detach its click listener after the dialog field is
   * nulled.
   */
  private View view7f09033a;

  /**
   * Keeps the save view for the same reason, so unbind can detach its listener.
   */
  private View view7f090395;

  @UiThread
  public WheelSingleTimeDialog_ViewBinding(WheelSingleTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelSingleTimeDialog_ViewBinding(final WheelSingleTimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'clickCancel'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view7f09033a = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not call
    // clickCancel twice.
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
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.wheelViewCategory = Utils.findRequiredViewAsType(source, R.id.wheelViewCategory, "field 'wheelViewCategory'", WheelView.class);
    target.linearLayoutWheel = Utils.findRequiredViewAsType(source, R.id.linearLayoutWheel, "field 'linearLayoutWheel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelSingleTimeDialog target = this.target;
    // target also marks whether the bindings are live: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCancle = null;
    target.textViewTitle = null;
    target.textViewSave = null;
    target.relHeader = null;
    target.line = null;
    target.wheelViewCategory = null;
    target.linearLayoutWheel = null;

    // Listener removal uses the views kept in this object, since the dialog fields were cleared
    // just above.
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
  }
}
