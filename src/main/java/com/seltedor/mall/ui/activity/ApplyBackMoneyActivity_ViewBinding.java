/*
 * Connects ApplyBackMoneyActivity to its layout: each field is filled from the view with the
 * matching id under the root. The two arrow rows and the submit text all send clicks to one
 * onViewClicked, passing the clicked view so the activity can tell them apart. unbind clears the
 * fields and listeners and may run only once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.ArrowLayoutView;
import com.seltedor.mall.ui.view.BackTileView;

/**
 * Binds ApplyBackMoneyActivity's views and click handlers.
 */
public class ApplyBackMoneyActivity_ViewBinding implements Unbinder {
  private ApplyBackMoneyActivity target;

  private View arrBackWayView;

  private View arrBackCauseView;

  private View btnBackMoneyView;

  @UiThread
  public ApplyBackMoneyActivity_ViewBinding(ApplyBackMoneyActivity target) {
    // The decor view is the search root here, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBackMoneyActivity_ViewBinding(final ApplyBackMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and throws when the id is missing or the
    // view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BackTileView.class);
    // Views that take clicks are found first and then cast, so the same view object is stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.arr_back_way, "field 'arrBackWay' and method 'onViewClicked'");
    target.arrBackWay = Utils.castView(view, R.id.arr_back_way, "field 'arrBackWay'", ArrowLayoutView.class);
    // Held so unbind can remove the listener later.
    arrBackWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; its id tells which of the three views triggered the call.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arr_back_cause, "field 'arrBackCause' and method 'onViewClicked'");
    target.arrBackCause = Utils.castView(view, R.id.arr_back_cause, "field 'arrBackCause'", ArrowLayoutView.class);
    arrBackCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cause input and the two count texts are bound as plain fields with no listeners.
    target.etCause = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'etCause'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCountAll = Utils.findRequiredViewAsType(source, R.id.tv_count_all, "field 'tvCountAll'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The submit text shares onViewClicked with the two rows.
    view = Utils.findRequiredView(source, R.id.btn_back_money, "field 'btnBackMoney' and method 'onViewClicked'");
    target.btnBackMoney = Utils.castView(view, R.id.btn_back_money, "field 'btnBackMoney'", TextView.class);
    btnBackMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view and the content layout inside it are bound as plain fields.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBackMoneyActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity meets null.
    target.titleView = null;
    target.arrBackWay = null;
    target.arrBackCause = null;
    target.etCause = null;
    target.tvCount = null;
    target.tvCountAll = null;
    target.recyclerView = null;
    target.btnBackMoney = null;
    target.scrollView = null;
    target.content = null;

    // Removing the three listeners drops their references to the activity.
    arrBackWayView.setOnClickListener(null);
    arrBackWayView = null;
    arrBackCauseView.setOnClickListener(null);
    arrBackCauseView = null;
    btnBackMoneyView.setOnClickListener(null);
    btnBackMoneyView = null;
  }
}
