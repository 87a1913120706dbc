/*
 * Binds the ID card authentication screen's views to fields on the activity and sends clicks on
 * the back, rule and submit views to its handlers, then undoes both in unbind. The two-argument
 * constructor looks up views under any root. The one-argument form uses the window's decor view,
 * so the content view must already be set. Each binding set here lasts until unbind, which may run
 * only once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class UserIdCardAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind nulls it, which lets a second unbind call be detected.
   */
  private UserIdCardAuthActivity target;

  /**
   * Only clicked views are kept, so that unbind can remove their listeners. Views that are only
   * looked up need no reference here.
   */
  private View imageViewBackView;

  private View textViewRuleView;

  private View textViewSubmitView;

  @UiThread
  public UserIdCardAuthActivity_ViewBinding(UserIdCardAuthActivity target) {
    // Looks up from the decor view, so each required id must already be in the attached layout or
    // the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIdCardAuthActivity_ViewBinding(UserIdCardAuthActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names the field and method that need it.
    // castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", EditText.class);
    target.editTextUserCardNumber = Utils.findRequiredViewAsType(source, R.id.editTextUserCardNumber, "field 'editTextUserCardNumber'", EditText.class);
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.checkBoxAll, "field 'checkBoxAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.textViewRule, "field 'textViewRule' and method 'clickRule'");
    target.textViewRule = Utils.castView(view, R.id.textViewRule, "field 'textViewRule'", TextView.class);
    textViewRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSubmit, "field 'textViewSubmit' and method 'clickSubmit'");
    target.textViewSubmit = Utils.castView(view, R.id.textViewSubmit, "field 'textViewSubmit'", TextView.class);
    textViewSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIdCardAuthActivity target = this.target;
    // A second unbind call fails here rather than clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first so it holds no views after teardown. The
    // listeners are then removed so the views stop calling into the activity.
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.editTextUserName = null;
    target.editTextUserCardNumber = null;
    target.checkBoxAll = null;
    target.textViewRule = null;
    target.textViewSubmit = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewRuleView.setOnClickListener(null);
    textViewRuleView = null;
    textViewSubmitView.setOnClickListener(null);
    textViewSubmitView = null;
  }
}
