/*
 * Fills CategoryListActivity's title, search image, both category lists, right-side panel and
 * network-error layout from the root view. Clicks on the search image go to clickSearch and clicks
 * on the back image go to onViewClicked; unbind undoes this once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

/**
 * Binds CategoryListActivity's views and click handlers.
 */
public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  private View imgSearchView;

  private View imageViewBackView;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // Binds against the window's decor view, so setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    // A missing id makes findRequiredView throw, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'clickSearch'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // Debounced, so a quick second tap does not run clickSearch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    // The left and right category lists are separate RecyclerViews bound to separate fields.
    target.recyclerViewLeftCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeftCategory, "field 'recyclerViewLeftCategory'", RecyclerView.class);
    target.recyclerViewRightCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewRightCategory, "field 'recyclerViewRightCategory'", RecyclerView.class);
    target.linRightCategory = Utils.findRequiredViewAsType(source, R.id.linRightCategory, "field 'linRightCategory'", LinearLayout.class);
    target.relNetError = Utils.findRequiredViewAsType(source, R.id.relNetError, "field 'relNetError'", RelativeLayout.class);
    // The back image is wanted only for its click: no activity field is set, so unbind has nothing
    // to null for it.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, as only one view calls it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    // Refuses to clear bindings that an earlier call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.imgSearch = null;
    target.recyclerViewLeftCategory = null;
    target.recyclerViewRightCategory = null;
    target.linRightCategory = null;
    target.relNetError = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    // The back image's listener is still removed even though it had no field.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
