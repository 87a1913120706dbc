/*
 * Connects CategoryFragment's annotated view fields and click methods to its inflated layout using
 * ButterKnife. The constructor looks up each required view by id and writes it into the fragment's
 * fields, then installs debouncing click listeners on relSearch and textViewFilter that call
 * clickSearch and clickFilterSearch. unbind undoes all of this and may run only once per binding.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;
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

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View viewRelSearch;

  private View viewTextViewFilter;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view has another type.
    target.recyclerViewLeftCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeftCategory, "field 'recyclerViewLeftCategory'", RecyclerView.class);
    target.linRightCategory = Utils.findRequiredViewAsType(source, R.id.linRightCategory, "field 'linRightCategory'", LinearLayout.class);
    target.relNetError = Utils.findRequiredViewAsType(source, R.id.relNetError, "field 'relNetError'", RelativeLayout.class);
    target.textViewKeyWord = Utils.findRequiredViewAsType(source, R.id.textViewKeyWord, "field 'textViewKeyWord'", TextView.class);
    target.recyclerViewRightCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewRightCategory, "field 'recyclerViewRightCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relSearch, "method 'clickSearch'");
    // Kept so unbind can detach this listener.
    viewRelSearch = view;
    // DebouncingOnClickListener ignores further clicks until it has re-enabled itself on the main
    // thread, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewFilter, "method 'clickFilterSearch'");
    viewTextViewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed.
    target.recyclerViewLeftCategory = null;
    target.linRightCategory = null;
    target.relNetError = null;
    target.textViewKeyWord = null;
    target.recyclerViewRightCategory = null;

    viewRelSearch.setOnClickListener(null);
    viewRelSearch = null;
    viewTextViewFilter.setOnClickListener(null);
    viewTextViewFilter = null;
  }
}
