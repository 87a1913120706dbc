/*
 * Binds LiveAddReportActivity's views by id and wires its three click handlers (back, submit and
 * add picture) through ButterKnife's helpers. The constructor fails on any view that is missing or
 * of the wrong type. Each clickable view is kept so that unbind can detach its listener after
 * clearing every bound field, and unbind refuses a second call.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class LiveAddReportActivity_ViewBinding implements Unbinder {
  private LiveAddReportActivity target;

  /**
   * imageViewBackView, textViewSubmitView and imgAddOptionView exist only so that unbind can
   * remove the listeners set in the constructor.
   */
  private View imageViewBackView;

  private View textViewSubmitView;

  private View imgAddOptionView;

  @UiThread
  public LiveAddReportActivity_ViewBinding(LiveAddReportActivity target) {
    // The lookup is rooted at the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAddReportActivity_ViewBinding(final LiveAddReportActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is fetched first so that it can both be cast into the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.recyclerViewReason = Utils.findRequiredViewAsType(source, R.id.recyclerViewReason, "field 'recyclerViewReason'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textViewSubmit, "field 'textViewSubmit' and method 'clickSubmit'");
    target.textViewSubmit = Utils.castView(view, R.id.textViewSubmit, "field 'textViewSubmit'", TextView.class);
    textViewSubmitView = view;
    // Debounced like back, so clicks queued before the listener re-enables start one image upload,
    // not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddOption, "field 'imgAddOption' and method 'clickAddPic'");
    target.imgAddOption = Utils.castView(view, R.id.imgAddOption, "field 'imgAddOption'", ImageView.class);
    imgAddOptionView = view;
    // Opens the picker through clickAddPic, with the same debounce as the other two handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddPic();
      }
    });
    // The preview slots have no handler, so they are found with findRequiredViewAsType and are not
    // kept for unbind.
    target.imgPicFirst = Utils.findRequiredViewAsType(source, R.id.imgPicFirst, "field 'imgPicFirst'", ImageView.class);
    target.imgPicSecond = Utils.findRequiredViewAsType(source, R.id.imgPicSecond, "field 'imgPicSecond'", ImageView.class);
    target.imgPicThree = Utils.findRequiredViewAsType(source, R.id.imgPicThree, "field 'imgPicThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAddReportActivity target = this.target;
    // A second unbind throws, since this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.recyclerViewReason = null;
    target.textViewSubmit = null;
    target.imgAddOption = null;
    target.imgPicFirst = null;
    target.imgPicSecond = null;
    target.imgPicThree = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewSubmitView.setOnClickListener(null);
    textViewSubmitView = null;
    imgAddOptionView.setOnClickListener(null);
    imgAddOptionView = null;
  }
}
