/*
 * Connects MineLiveActivity's view fields and click handlers to the views of a layout, and later
 * releases them. The constructor looks up each view by id, stores it in the activity, and hooks
 * the three clickable views to clickOptionTop, clickOptionBottom and clickBack. unbind reverses
 * this once, clearing the fields and detaching the listeners.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class MineLiveActivity_ViewBinding implements Unbinder {
  private MineLiveActivity target;

  /**
   * These three views are kept here so that unbind can still detach their listeners after the
   * activity's fields have been nulled.
   */
  private View textViewOptionTopView;
  private View textViewOptionBottomView;
  private View imageViewBackView;

  @UiThread
  public MineLiveActivity_ViewBinding(MineLiveActivity target) {
    // Binds against the window's decor view, so every id must exist in the content view the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineLiveActivity_ViewBinding(final MineLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view is not of the
    // given class, instead of leaving the field null.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imgUserPic = Utils.findRequiredViewAsType(source, R.id.imgUserPic, "field 'imgUserPic'", ImageView.class);
    target.textViewUserNickName = Utils.findRequiredViewAsType(source, R.id.textViewUserNickName, "field 'textViewUserNickName'", TextView.class);
    target.textViewUserNumber = Utils.findRequiredViewAsType(source, R.id.textViewUserNumber, "field 'textViewUserNumber'", TextView.class);
    // The view is looked up untyped first, because it serves both the field and the click
    // listener. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.textViewOptionTop, "field 'textViewOptionTop' and method 'clickOptionTop'");
    target.textViewOptionTop = Utils.castView(view, R.id.textViewOptionTop, "field 'textViewOptionTop'", TextView.class);
    textViewOptionTopView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap starts one save, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptionTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewOptionBottom, "field 'textViewOptionBottom' and method 'clickOptionBottom'");
    target.textViewOptionBottom = Utils.castView(view, R.id.textViewOptionBottom, "field 'textViewOptionBottom'", TextView.class);
    textViewOptionBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptionBottom();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewPeoples = Utils.findRequiredViewAsType(source, R.id.textViewPeoples, "field 'textViewPeoples'", TextView.class);
    target.textViewSession = Utils.findRequiredViewAsType(source, R.id.textViewSession, "field 'textViewSession'", TextView.class);
    target.textViewBuyTotal = Utils.findRequiredViewAsType(source, R.id.textViewBuyTotal, "field 'textViewBuyTotal'", TextView.class);
    target.linLiveData = Utils.findRequiredViewAsType(source, R.id.linLiveData, "field 'linLiveData'", LinearLayout.class);
    target.imgPageBackground = Utils.findRequiredViewAsType(source, R.id.imgPageBackground, "field 'imgPageBackground'", ImageView.class);
    target.textViewMiddleTitle = Utils.findRequiredViewAsType(source, R.id.textViewMiddleTitle, "field 'textViewMiddleTitle'", TextView.class);
    target.linBottomOption = Utils.findRequiredViewAsType(source, R.id.linBottomOption, "field 'linBottomOption'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLiveActivity target = this.target;
    // Nulling target makes unbind single-use: a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views, so they can be
    // collected.
    target.textViewTitle = null;
    target.imgUserPic = null;
    target.textViewUserNickName = null;
    target.textViewUserNumber = null;
    target.textViewOptionTop = null;
    target.textViewOptionBottom = null;
    target.imageViewBack = null;
    target.textViewPeoples = null;
    target.textViewSession = null;
    target.textViewBuyTotal = null;
    target.linLiveData = null;
    target.imgPageBackground = null;
    target.textViewMiddleTitle = null;
    target.linBottomOption = null;

    // The listeners capture target, so they are removed to end that reference from the views as
    // well.
    textViewOptionTopView.setOnClickListener(null);
    textViewOptionTopView = null;
    textViewOptionBottomView.setOnClickListener(null);
    textViewOptionBottomView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
