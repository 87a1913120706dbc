/*
 * Looks up UserRedPacketActivity's back button, tab layout, refresh list and title in its layout
 * and assigns them to the activity's fields. Only the back button gets a click listener, a
 * debounced one that calls clickBack. unbind nulls the four fields, detaches that one listener,
 * and throws if it is called a second time.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;

/**
 * Binds UserRedPacketActivity's views and click handlers.
 */
public class UserRedPacketActivity_ViewBinding implements Unbinder {
  private UserRedPacketActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View imageViewBackView;

  @UiThread
  public UserRedPacketActivity_ViewBinding(UserRedPacketActivity target) {
    // The window's decor view is the search root, so all four ids must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRedPacketActivity_ViewBinding(final UserRedPacketActivity target, View source) {
    this.target = target;

    View view;
    // The same view becomes the typed imageViewBack field and the source of clickBack.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The tab layout, list and title are display fields with no listener; each lookup throws if
    // the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRefreshView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRedPacketActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.textViewTitle = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
