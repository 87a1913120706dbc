/*
 * Binds CommentGoodsActivity's title, its refreshable list and the submit text, whose debounced
 * clicks call submit; unbind clears them once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.BackTileView;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;

/**
 * Binds CommentGoodsActivity's views and click handlers.
 */
public class CommentGoodsActivity_ViewBinding implements Unbinder {
  private CommentGoodsActivity target;

  private View btnBackMoneyView;

  @UiThread
  public CommentGoodsActivity_ViewBinding(CommentGoodsActivity target) {
    // The search root is the window decor view, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentGoodsActivity_ViewBinding(final CommentGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BackTileView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRefreshView.class);
    // Throws if the id is not found, with a message naming the field and the submit method.
    view = Utils.findRequiredView(source, R.id.btn_back_money, "field 'btn_back_money' and method 'submit'");
    target.btn_back_money = Utils.castView(view, R.id.btn_back_money, "field 'btn_back_money'", TextView.class);
    // Kept so unbind can remove the submit listener.
    btnBackMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentGoodsActivity target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.btn_back_money = null;

    // Clearing the listener ends the view's reference to the activity.
    btnBackMoneyView.setOnClickListener(null);
    btnBackMoneyView = null;
  }
}
