/*
 * Binds WheelSingleDialog's view fields and click handlers, by default looking them up in the
 * dialog's decor view. Each required id is found and cast to its field type. Taps on the cancel
 * and save texts call clickCancel and clickSave through debounced listeners. unbind runs once: it
 * nulls the dialog's fields and removes both click listeners.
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

public class WheelSingleDialog_ViewBinding implements Unbinder {
  private WheelSingleDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f09033a;

  private View view7f090395;

  @UiThread
  public WheelSingleDialog_ViewBinding(WheelSingleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelSingleDialog_ViewBinding(final WheelSingleDialog target, View source) {
    this.target = target;

    View view;
    // Fails straight away if the layout has no such id, with a message naming the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'clickCancel'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view7f09033a = view;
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
    // Debouncing drops rapid repeat taps, so one quick double tap cannot call onConfirm twice.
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
    WheelSingleDialog target = this.target;
    // Clearing target first makes any second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCancle = null;
    target.textViewTitle = null;
    target.textViewSave = null;
    target.relHeader = null;
    target.line = null;
    target.wheelViewCategory = null;
    target.linearLayoutWheel = null;

    // Detaching the listeners releases the anonymous handlers that refer to the dialog.
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
  }
}
