/*
 * Connects AddressEditActivity's annotated fields and click methods to the views in its layout.
 * The constructor looks up each view by id, casts it and stores it in the activity's field. For
 * the four clickable views it also keeps the view and installs a listener that forwards to the
 * matching activity method. unbind reverses this: it clears every field and listener, and a second
 * call throws.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.seltedor.mall.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private AddressEditActivity target;

  /**
   * The four View fields keep the clickable views only so that unbind can detach their listeners.
   */
  private View view7f090152;

  private View view7f090299;

  private View view7f090395;

  private View view7f090172;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // With only the activity given, lookups start from the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // A view that is required but missing from the layout throws here, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    view7f090152 = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap on back reaches
    // clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Views without click handlers need no stored reference and are only looked up and cast.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewCity = Utils.findRequiredViewAsType(source, R.id.textViewCity, "field 'textViewCity'", TextView.class);
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", EditText.class);
    target.editTextUserPhone = Utils.findRequiredViewAsType(source, R.id.editTextUserPhone, "field 'editTextUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relCityChoice, "field 'relCityChoice' and method 'choiceCity'");
    target.relCityChoice = Utils.castView(view, R.id.relCityChoice, "field 'relCityChoice'", LinearLayout.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCity();
      }
    });
    target.editTextUserAddressInfo = Utils.findRequiredViewAsType(source, R.id.editTextUserAddressInfo, "field 'editTextUserAddressInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewSave, "field 'textViewSave' and method 'clickSubmitAddress'");
    target.textViewSave = Utils.castView(view, R.id.textViewSave, "field 'textViewSave'", TextView.class);
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'clickDel'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    view7f090172 = view;
    // This forwards to clickDel, which reads userAddressItemBean.address_id whenever the icon is
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDel();
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // Unbinding twice is treated as a state error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewCity = null;
    target.editTextUserName = null;
    target.editTextUserPhone = null;
    target.relCityChoice = null;
    target.editTextUserAddressInfo = null;
    target.textViewSave = null;
    target.imgSearch = null;
    target.switchButton = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
