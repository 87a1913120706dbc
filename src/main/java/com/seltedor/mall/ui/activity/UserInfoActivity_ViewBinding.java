/*
 * Connects UserInfoActivity's annotated fields to the views of its layout and sends clicks on
 * seven views to its handlers, then undoes both in unbind. By default the lookups run under the
 * decor view, so the content view must be set first. A missing id or wrong view type throws at
 * once, naming the field or method that needed it. relUserPic and relTime fill no field and are
 * kept only so their listeners can be removed.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, and a null value marks the binding as already undone.
   */
  private UserInfoActivity target;

  /**
   * One reference per clicked view, used only to remove its listener in unbind.
   */
  private View imageViewBackView;

  private View textViewUserNickNameView;

  private View textViewUserEmailView;

  private View textViewSaveView;

  private View relBindUserView;

  private View relUserPicView;

  private View relTimeView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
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
    // The nickname and email fields get click handlers as well as field bindings; those handlers
    // focus the field and open the keyboard.
    view = Utils.findRequiredView(source, R.id.textViewUserNickName, "field 'textViewUserNickName' and method 'clickNickName'");
    target.textViewUserNickName = Utils.castView(view, R.id.textViewUserNickName, "field 'textViewUserNickName'", EditText.class);
    textViewUserNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewUserEmail, "field 'textViewUserEmail' and method 'clickEmail'");
    target.textViewUserEmail = Utils.castView(view, R.id.textViewUserEmail, "field 'textViewUserEmail'", EditText.class);
    textViewUserEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmail();
      }
    });
    // Views without a click handler are found and cast in one call.
    target.textViewUserBirthday = Utils.findRequiredViewAsType(source, R.id.textViewUserBirthday, "field 'textViewUserBirthday'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgPic, "field 'imgPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textViewSave, "field 'textViewSave' and method 'clickSave'");
    target.textViewSave = Utils.castView(view, R.id.textViewSave, "field 'textViewSave'", TextView.class);
    textViewSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.relBindUser, "field 'relBindUser' and method 'clickBindUser'");
    target.relBindUser = Utils.castView(view, R.id.relBindUser, "field 'relBindUser'", RelativeLayout.class);
    relBindUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBindUser();
      }
    });
    target.textViewMineRecommend = Utils.findRequiredViewAsType(source, R.id.textViewMineRecommend, "field 'textViewMineRecommend'", TextView.class);
    target.imgBindUserPic = Utils.findRequiredViewAsType(source, R.id.imgBindUserPic, "field 'imgBindUserPic'", ImageView.class);
    target.imgArrowUser = Utils.findRequiredViewAsType(source, R.id.imgArrowUser, "field 'imgArrowUser'", ImageView.class);
    // Only a method needs this view, so the message names just the method and no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.relUserPic, "method 'clickPic'");
    relUserPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.relTime, "method 'clickTime'");
    relTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewUserNickName = null;
    target.textViewUserEmail = null;
    target.textViewUserBirthday = null;
    target.imgPic = null;
    target.textViewSave = null;
    target.relBindUser = null;
    target.textViewMineRecommend = null;
    target.imgBindUserPic = null;
    target.imgArrowUser = null;

    // Each listener is removed after the fields are cleared, so the views no longer call into the
    // activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewUserNickNameView.setOnClickListener(null);
    textViewUserNickNameView = null;
    textViewUserEmailView.setOnClickListener(null);
    textViewUserEmailView = null;
    textViewSaveView.setOnClickListener(null);
    textViewSaveView = null;
    relBindUserView.setOnClickListener(null);
    relBindUserView = null;
    relUserPicView.setOnClickListener(null);
    relUserPicView = null;
    relTimeView.setOnClickListener(null);
    relTimeView = null;
  }
}
