/*
 * Connects ProductListActivity to its layout, working from a root view. For each field, it looks
 * up the required view, checks its type and assigns the activity field. For each click method, it
 * attaches a DebouncingOnClickListener that forwards the click to the matching activity method.
 * The clickable views are also kept here, so unbind can remove their listeners and then null every
 * reference. The constructor must run after the content view is set, and unbind may run only once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private ProductListActivity target;

  /**
   * Only views that carry a click handler are kept, so unbind can remove their listeners.
   */
  private View viewFilterAll;

  private View viewFilterPeople;

  private View viewFilterSale;

  private View viewFilterPrice;

  private View viewShopCar;

  private View viewBack;

  private View viewFilterMore;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the description string is used
    // in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRefreshView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.textViewFilterAll, "field 'textViewFilterAll' and method 'clickFilterAll'");
    target.textViewFilterAll = Utils.castView(view, R.id.textViewFilterAll, "field 'textViewFilterAll'", TextView.class);
    viewFilterAll = view;
    // The debouncing listener ignores repeated clicks that arrive before the previous one has been
    // handled, which keeps one tap from starting two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewFilterPeople, "field 'textViewFilterPeople' and method 'clickFilterPeople'");
    target.textViewFilterPeople = Utils.castView(view, R.id.textViewFilterPeople, "field 'textViewFilterPeople'", TextView.class);
    viewFilterPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewFilterSale, "field 'textViewFilterSale' and method 'clickFilterSale'");
    target.textViewFilterSale = Utils.castView(view, R.id.textViewFilterSale, "field 'textViewFilterSale'", TextView.class);
    viewFilterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.lineFilterPrice, "field 'lineFilterPrice' and method 'clickFilterPrice'");
    target.lineFilterPrice = Utils.castView(view, R.id.lineFilterPrice, "field 'lineFilterPrice'", LinearLayout.class);
    viewFilterPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterPrice();
      }
    });
    target.textViewFilterPrice = Utils.findRequiredViewAsType(source, R.id.textViewFilterPrice, "field 'textViewFilterPrice'", TextView.class);
    target.textViewFilterMore = Utils.findRequiredViewAsType(source, R.id.textViewFilterMore, "field 'textViewFilterMore'", TextView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.relSearch, "field 'relSearch'", RelativeLayout.class);
    target.editTextKeyWord = Utils.findRequiredViewAsType(source, R.id.editTextKeyWord, "field 'editTextKeyWord'", EditText.class);
    target.textViewCartCount = Utils.findRequiredViewAsType(source, R.id.textViewCartCount, "field 'textViewCartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgViewShopCar, "field 'imgViewShopCar' and method 'clickShopCar'");
    target.imgViewShopCar = Utils.castView(view, R.id.imgViewShopCar, "field 'imgViewShopCar'", ImageView.class);
    viewShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShopCar();
      }
    });
    // The back and "more" views have no activity field; they are only looked up to attach click
    // handlers.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lineFilterMore, "method 'clickFilterMore'");
    viewFilterMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the views after unbinding.
    target.recyclerView = null;
    target.textViewTitle = null;
    target.textViewFilterAll = null;
    target.textViewFilterPeople = null;
    target.textViewFilterSale = null;
    target.lineFilterPrice = null;
    target.textViewFilterPrice = null;
    target.textViewFilterMore = null;
    target.relSearch = null;
    target.editTextKeyWord = null;
    target.textViewCartCount = null;
    target.imgViewShopCar = null;

    // Listeners are removed before the references are dropped, so no click can reach the activity
    // after unbind.
    viewFilterAll.setOnClickListener(null);
    viewFilterAll = null;
    viewFilterPeople.setOnClickListener(null);
    viewFilterPeople = null;
    viewFilterSale.setOnClickListener(null);
    viewFilterSale = null;
    viewFilterPrice.setOnClickListener(null);
    viewFilterPrice = null;
    viewShopCar.setOnClickListener(null);
    viewShopCar = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFilterMore.setOnClickListener(null);
    viewFilterMore = null;
  }
}
