/*
 * Wires LoginActivity's views from a root view into its fields and routes the back, phone-code,
 * submit and clickWeiXin taps to its methods. The constructor looks up every id at once and fails
 * right away if one is missing. Views used only for clicks are kept in private fields so that
 * unbind can detach their listeners. unbind may run once per binding; a second call throws.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

/**
 * Binds LoginActivity's views and click handlers; unbind releases them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  private LoginActivity target;

  /**
   * Click-only views have no field on the activity, so they are kept here for unbind to reach.
   */
  private View viewBack;

  private View viewPhoneCode;

  private View viewSure;

  private View viewWeiXin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'clickBack'");
    viewBack = view;
    // The debouncing listener keeps a fast double tap from calling clickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextPhoneCode = Utils.findRequiredViewAsType(source, R.id.editTextPhoneCode, "field 'editTextPhoneCode'", EditText.class);
    // This view is both a field and a click target: it is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.textViewPhoneCode, "field 'textViewPhoneCode' and method 'clickPhoneCode'");
    target.textViewPhoneCode = Utils.castView(view, R.id.textViewPhoneCode, "field 'textViewPhoneCode'", TextView.class);
    viewPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoneCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "method 'clickSubmitLogin'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewWeiXin, "method 'clickWeiXin'");
    viewWeiXin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeiXin();
      }
    });
    target.textViewAgreement = Utils.findRequiredViewAsType(source, R.id.textViewAgreement, "field 'textViewAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.editTextPhone = null;
    target.editTextPhoneCode = null;
    target.textViewPhoneCode = null;
    target.textViewAgreement = null;

    // Removing the listeners drops the anonymous listeners, and with them their hold on the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhoneCode.setOnClickListener(null);
    viewPhoneCode = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewWeiXin.setOnClickListener(null);
    viewWeiXin = null;
  }
}
