/*
 * Binds the views of a BindUsePhoneActivity into the activity's fields and wires three click
 * handlers, then clears them on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. For each clickable view it also keeps the view in a private field
 * so unbind can detach its listener. unbind can run only once: it nulls target first, so a second
 * call finds null and throws.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class BindUsePhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BindUsePhoneActivity target;

  /**
   * Held only so unbind can remove the click listener from this view; the same holds for the two
   * view fields below.
   */
  private View viewBack;

  private View viewPhoneCode;

  private View viewSure;

  @UiThread
  public BindUsePhoneActivity_ViewBinding(BindUsePhoneActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUsePhoneActivity_ViewBinding(final BindUsePhoneActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, ButterKnife raises an error whose message includes this description,
    // naming the field and handler that needed it.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener filters rapid repeated taps before forwarding to clickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextPhoneCode = Utils.findRequiredViewAsType(source, R.id.editTextPhoneCode, "field 'editTextPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewPhoneCode, "field 'textViewPhoneCode' and method 'clickPhoneCode'");
    target.textViewPhoneCode = Utils.castView(view, R.id.textViewPhoneCode, "field 'textViewPhoneCode'", TextView.class);
    viewPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoneCode();
      }
    });
    target.linCode = Utils.findRequiredViewAsType(source, R.id.linCode, "field 'linCode'", LinearLayout.class);
    // The confirm button's tap is routed to clickSubmitLogin.
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'clickSubmitLogin'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUsePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.editTextPhone = null;
    target.editTextPhoneCode = null;
    target.textViewPhoneCode = null;
    target.linCode = null;
    target.textViewSure = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, from views that may outlive the binding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhoneCode.setOnClickListener(null);
    viewPhoneCode = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
