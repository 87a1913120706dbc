/*
 * Assigns five views found under the fragment's root view to DetailCommentFragment: the empty
 * image, the empty text, the nested scroll view, the recycler view and the root layout. There is
 * only one constructor, and it takes the source view explicitly. unbind nulls all five fields and
 * may run only once.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

/**
 * Binds DetailCommentFragment's views.
 */
public class DetailCommentFragment_ViewBinding implements Unbinder {
  private DetailCommentFragment target;

  @UiThread
  public DetailCommentFragment_ViewBinding(DetailCommentFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view is not of the stated class, so the
    // layout must supply all five.
    target.moduleBaseIdEmptyImg = Utils.findRequiredViewAsType(source, R.id.module_base_id_empty_img, "field 'moduleBaseIdEmptyImg'", ImageView.class);
    target.moduleBaseEmptyText = Utils.findRequiredViewAsType(source, R.id.module_base_empty_text, "field 'moduleBaseEmptyText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailCommentFragment target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleBaseIdEmptyImg = null;
    target.moduleBaseEmptyText = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.rootView = null;
  }
}
