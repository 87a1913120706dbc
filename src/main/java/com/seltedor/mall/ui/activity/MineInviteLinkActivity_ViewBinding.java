/*
 * Connects MineInviteLinkActivity's annotated fields and click methods to its layout. The
 * constructor looks up each view by id under the given root and stores it in the activity's field.
 * Clicks on the back, copy and share views go through debouncing listeners to clcikBack,
 * clickCopyUrl and clickShareInvitePic. unbind may run only once after construction: it clears
 * every field, detaches the three listeners and drops its own references.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class MineInviteLinkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private MineInviteLinkActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View imageViewBackView;

  private View textViewCopyView;

  private View textViewShareView;

  @UiThread
  public MineInviteLinkActivity_ViewBinding(MineInviteLinkActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInviteLinkActivity_ViewBinding(final MineInviteLinkActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the id is missing or
    // the view has another type.
    target.relRootNote = Utils.findRequiredViewAsType(source, R.id.relRootNote, "field 'relRootNote'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clcikBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // calls clcikBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcikBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewCopy, "field 'textViewCopy' and method 'clickCopyUrl'");
    target.textViewCopy = Utils.castView(view, R.id.textViewCopy, "field 'textViewCopy'", TextView.class);
    textViewCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewShare, "field 'textViewShare' and method 'clickShareInvitePic'");
    target.textViewShare = Utils.castView(view, R.id.textViewShare, "field 'textViewShare'", TextView.class);
    textViewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareInvitePic();
      }
    });
    target.imgViewShareMainPic = Utils.findRequiredViewAsType(source, R.id.imgViewShareMainPic, "field 'imgViewShareMainPic'", ImageView.class);
    target.relShareRoot = Utils.findRequiredViewAsType(source, R.id.relShareRoot, "field 'relShareRoot'", RelativeLayout.class);
    target.textViewInviteCode = Utils.findRequiredViewAsType(source, R.id.textViewInviteCode, "field 'textViewInviteCode'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.imgQrCode, "field 'imgQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInviteLinkActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relRootNote = null;
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewCopy = null;
    target.textViewShare = null;
    target.imgViewShareMainPic = null;
    target.relShareRoot = null;
    target.textViewInviteCode = null;
    target.imgQrCode = null;

    // The listeners are removed from the views too, so the views no longer reach the activity
    // after unbinding.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewCopyView.setOnClickListener(null);
    textViewCopyView = null;
    textViewShareView.setOnClickListener(null);
    textViewShareView = null;
  }
}
