/*
 * Binds SearchActivity's views and click handlers, and later releases them, using ButterKnife's
 * helpers. The constructor looks up each view by id, stores the text and edit views directly in
 * the activity's fields, and puts a debouncing listener on each clickable view that forwards to
 * the matching activity method. The clickable views are kept in this object's own fields so that
 * unbind can detach every listener and then null every reference, leaving neither side holding the
 * other.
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

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private SearchActivity target;

  /**
   * Each clickable view is held only so that unbind can remove its listener.
   */
  private View viewRelChoiceCountry;

  private View viewTextViewSubmitSearch;

  private View viewTextViewReset;

  private View viewRelCategory;

  private View viewImageViewBack;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so each id is searched for across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type, and the message names
    // the field or method given here.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewCountryValue = Utils.findRequiredViewAsType(source, R.id.textViewCountryValue, "field 'textViewCountryValue'", TextView.class);
    target.textViewCategoryName = Utils.findRequiredViewAsType(source, R.id.textViewCategoryName, "field 'textViewCategoryName'", TextView.class);
    target.editTextHighPrice = Utils.findRequiredViewAsType(source, R.id.editTextHighPrice, "field 'editTextHighPrice'", EditText.class);
    target.editTextLowPrice = Utils.findRequiredViewAsType(source, R.id.editTextLowPrice, "field 'editTextLowPrice'", EditText.class);
    target.editTextKeyWord = Utils.findRequiredViewAsType(source, R.id.editTextKeyWord, "field 'editTextKeyWord'", EditText.class);
    target.editTextKeyWord2 = Utils.findRequiredViewAsType(source, R.id.editTextKeyWord2, "field 'editTextKeyWord2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relChoiceCountry, "method 'clickCountry'");
    viewRelChoiceCountry = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished with the
    // current one, so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSubmitSearch, "method 'clickSearch'");
    viewTextViewSubmitSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReset, "method 'resetSearch'");
    viewTextViewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.relCategory, "method 'clickCategory'");
    viewRelCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails immediately instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewCountryValue = null;
    target.textViewCategoryName = null;
    target.editTextHighPrice = null;
    target.editTextLowPrice = null;
    target.editTextKeyWord = null;
    target.editTextKeyWord2 = null;

    // Listeners are removed before the references are nulled, because each listener's callback
    // captures the activity.
    viewRelChoiceCountry.setOnClickListener(null);
    viewRelChoiceCountry = null;
    viewTextViewSubmitSearch.setOnClickListener(null);
    viewTextViewSubmitSearch = null;
    viewTextViewReset.setOnClickListener(null);
    viewTextViewReset = null;
    viewRelCategory.setOnClickListener(null);
    viewRelCategory = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
