/*
 * Connects UserCreateLiveActivity's four view fields and four click methods to views in its
 * layout. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id, casts the view when the field has a type, and sets a debounced
 * listener for each click method. unbind clears fields and listeners and may run only once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

/**
 * Binds UserCreateLiveActivity's views and click handlers; unbind releases them.
 */
public class UserCreateLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so it also serves as the already-unbound
   * flag.
   */
  private UserCreateLiveActivity target;

  /**
   * Each clicked view is kept in its own field so unbind can remove its listener; the back and
   * submit views have no field in the activity.
   */
  private View viewBack;

  private View viewLiveCover;

  private View viewCategory;

  private View viewSubmit;

  @UiThread
  public UserCreateLiveActivity_ViewBinding(UserCreateLiveActivity target) {
    // The whole window content is the search root, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCreateLiveActivity_ViewBinding(final UserCreateLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the error names the
    // member from the description string.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'clickBack'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // reset runs, so a fast double tap calls clickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    // One lookup feeds both the typed field imgLiveCover and the click listener for clickCover.
    view = Utils.findRequiredView(source, R.id.imgLiveCover, "field 'imgLiveCover' and method 'clickCover'");
    target.imgLiveCover = Utils.castView(view, R.id.imgLiveCover, "field 'imgLiveCover'", ImageView.class);
    viewLiveCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCover();
      }
    });
    target.editTextLiveTitle = Utils.findRequiredViewAsType(source, R.id.editTextLiveTitle, "field 'editTextLiveTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewCategory, "field 'textViewCategory' and method 'clickCategory'");
    target.textViewCategory = Utils.castView(view, R.id.textViewCategory, "field 'textViewCategory'", TextView.class);
    viewCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategory();
      }
    });
    // Submit is bound as a click only; the activity reads the form fields itself when clickSubmit
    // runs.
    view = Utils.findRequiredView(source, R.id.textViewSubmit, "method 'clickSubmit'");
    viewSubmit = view;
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
    UserCreateLiveActivity target = this.target;
    // A second call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.imgLiveCover = null;
    target.editTextLiveTitle = null;
    target.textViewCategory = null;

    // Listeners are removed before each reference is dropped, because the view can no longer be
    // reached once its field is null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLiveCover.setOnClickListener(null);
    viewLiveCover = null;
    viewCategory.setOnClickListener(null);
    viewCategory = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
