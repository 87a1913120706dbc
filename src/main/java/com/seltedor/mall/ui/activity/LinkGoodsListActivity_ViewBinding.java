/*
 * Binds LinkGoodsListActivity's single container field by id and clears it again in unbind; since
 * no click handlers are bound, unbind has no listeners to remove.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class LinkGoodsListActivity_ViewBinding implements Unbinder {
  private LinkGoodsListActivity target;

  @UiThread
  public LinkGoodsListActivity_ViewBinding(LinkGoodsListActivity target) {
    // The lookup is rooted at the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkGoodsListActivity_ViewBinding(LinkGoodsListActivity target, View source) {
    this.target = target;

    target.tempLayout = Utils.findRequiredViewAsType(source, R.id.temp_layout, "field 'tempLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkGoodsListActivity target = this.target;
    // Calling unbind a second time throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tempLayout = null;
  }
}
