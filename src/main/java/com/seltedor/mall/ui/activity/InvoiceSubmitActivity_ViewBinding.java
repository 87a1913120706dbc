/*
 * Binds the invoice screen's fields to views in a layout and wires the back and save clicks
 * through ButterKnife's helpers. The constructor looks up every bound view by id and fails on any
 * view that is missing or of the wrong type. It keeps the two clickable views so that unbind can
 * later detach their listeners. unbind clears every field on the activity and this object's own
 * reference, so it can run only once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.seltedor.mall.R;

public class InvoiceSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses this to detect a second call.
   */
  private InvoiceSubmitActivity target;

  /**
   * Held only so that unbind can remove the listener set in the constructor; textViewSaveView
   * serves the same purpose.
   */
  private View imageViewBackView;

  private View textViewSaveView;

  @UiThread
  public InvoiceSubmitActivity_ViewBinding(InvoiceSubmitActivity target) {
    // Uses the window's decor view as the root, so the layout must already be in the window or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceSubmitActivity_ViewBinding(final InvoiceSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    // findRequiredView is followed by castView rather than findRequiredViewAsType because the raw
    // view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a burst of queued clicks runs clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewSave, "field 'textViewSave' and method 'clickSubmit'");
    target.textViewSave = Utils.castView(view, R.id.textViewSave, "field 'textViewSave'", TextView.class);
    textViewSaveView = view;
    // The same debounce on save keeps a burst of queued clicks from calling clickSubmit, and so
    // submitInvoiceData, more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
    target.checkBoxPerson = Utils.findRequiredViewAsType(source, R.id.checkBoxPerson, "field 'checkBoxPerson'", CheckBox.class);
    target.checkBoxCountry = Utils.findRequiredViewAsType(source, R.id.checkBoxCountry, "field 'checkBoxCountry'", CheckBox.class);
    target.editTextCountry = Utils.findRequiredViewAsType(source, R.id.editTextCountry, "field 'editTextCountry'", EditText.class);
    target.editTextCountryNumber = Utils.findRequiredViewAsType(source, R.id.editTextCountryNumber, "field 'editTextCountryNumber'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    // Plain findRequiredView is used because the field is declared as View and needs no cast.
    target.lineCountryNumber = Utils.findRequiredView(source, R.id.lineCountryNumber, "field 'lineCountryNumber'");
    target.linCountryNumber = Utils.findRequiredViewAsType(source, R.id.linCountryNumber, "field 'linCountryNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceSubmitActivity target = this.target;
    // A second unbind fails loudly instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewSave = null;
    target.textViewTotalPrice = null;
    target.checkBoxPerson = null;
    target.checkBoxCountry = null;
    target.editTextCountry = null;
    target.editTextCountryNumber = null;
    target.editTextEmail = null;
    target.lineCountryNumber = null;
    target.linCountryNumber = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through these
    // views.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewSaveView.setOnClickListener(null);
    textViewSaveView = null;
  }
}
