/*
 * Shows the signed-in user's shopping cart in a pull-to-refresh list, where they can change
 * quantities, select items and go on to order confirmation. initView builds the list and calls
 * onRefresh, which asks ShopCarPresenter for page 1. The presenter answers through the
 * ShopCarContract.IShopCar callbacks, which replace or edit the adapter's list and then call
 * refreshTotalPrice to resync the total, the select-all box and the empty and bottom views. Row
 * clicks arrive in onClick, which stores the row position, product id and update type in fields
 * that the later success callbacks read. Each successful load or count change posts an AddCarEvent
 * on the bus, and a RefreshShopCarEvent from the bus reloads the list.
 */
package com.seltedor.mall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.ShopCarAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.ShopCarContract;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.IEvent;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.AddCarEvent;
import com.seltedor.mall.model.rxbus.event.RefreshShopCarEvent;
import com.seltedor.mall.presenter.ShopCarPresenter;
import com.seltedor.mall.ui.activity.OrderConfirmActivity;
import com.seltedor.mall.ui.activity.ShopCarActivity;
import com.seltedor.mall.ui.widget.UpdateCountPopup;
import com.seltedor.mall.utils.AppStackManager;
import com.seltedor.mall.utils.ToastUitls;

public class ShopCarFragment extends BaseRxDisposableFragment<ShopCarFragment, ShopCarPresenter>
        implements ShopCarContract.IShopCar, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerViewShopCar)
    RecyclerView recyclerViewShopCar;
    @BindView(R.id.relBottomSubmit)
    RelativeLayout relBottomSubmit;
    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;
    @BindView(R.id.checkBoxAll)
    CheckBox checkBoxAll;
    @BindView(R.id.relEmpty)
    RelativeLayout relEmpty;
    @BindView(R.id.textViewOrderConfirm)
    TextView textViewOrderConfirm;

    /**
     * Created in initView. Its list is edited in place by this fragment, and each edit is followed
     * by notifyDataSetChanged so the rows match the data.
     */
    private ShopCarAdapter shopCarAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read from the "showBack" argument in initView, and only decides whether the back arrow is
     * visible.
     */
    private boolean showBack = false;

    /**
     * Passes showBack through the arguments Bundle rather than a constructor, so the value is
     * still there when the fragment is recreated.
     */
    public static ShopCarFragment newInstance(boolean showBack) {
        ShopCarFragment shopCarFragment = new ShopCarFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("showBack", showBack);
        shopCarFragment.setArguments(mBundle);
        return shopCarFragment;
    }

    @OnClick({R.id.textViewOrderConfirm,})
    void clickOrderConfirm() {
        // A total of "0.0" is taken to mean no item is selected, so the order screen is not opened
        // and a toast asks the user to pick a product.
        if (shopCarAdapter.getTotalPrice().equals("0.0")) {
            ToastUitls.show("请选择商品!");
            return;
        }
        Intent intent = new Intent();
        // Hands over the adapter's selected product ids so the order screen works only on the
        // checked rows.
        intent.putExtra("productId", shopCarAdapter.getChoiceProductId());
        intent.putExtra("cart_type", "1");
        intent.setClass(mContext, OrderConfirmActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.textViewGoHome})
    void clickGoHome() {
        AppStackManager.getAppStackManager().goHome(0);
        // After going home, the activity is finished only when it is a ShopCarActivity. When the
        // fragment sits in another host, that host stays open.
        if (mActivity instanceof ShopCarActivity) {
            mActivity.finish();
        }
    }

    @OnClick({R.id.imageViewBack})
    void clickBack() {
        mActivity.finish();
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_shopcar;
    }

    @Override
    protected void initView() {
        // Arguments are absent when the fragment was built without newInstance, and showBack then
        // stays false.
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("showBack");
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));

        imageViewBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        checkBoxAll.setOnClickListener(this);
        // onClick casts every clicked view's tag to int before its switch, so the select-all box
        // needs an integer tag even though its position is not used.
        checkBoxAll.setTag(0);

        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewShopCar.setLayoutManager(linearLayoutManager);

        textViewTitle.setText("购物车");

        shopCarAdapter = new ShopCarAdapter(this);
        recyclerViewShopCar.setAdapter(shopCarAdapter);
        // Starts the first load as soon as the views are ready, with no need to wait for a pull
        // gesture.
        onRefresh();
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected ShopCarPresenter createPresenter() {
        return new ShopCarPresenter();
    }

    @Override
    public void onRefresh() {
        // A user who is not logged in gets no request, and the spinner is simply stopped.
        if (isLogin()) {
            // The spinner is stopped before the request, so the refresh indicator hides at once
            // and does not wait for a result.
            swipeRefreshLayout.setRefreshing(false);
            mPresenter.getProductListData(1);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Receives bus events because isRegisterEvent returns true. Only RefreshShopCarEvent triggers
     * a reload, and other events are ignored.
     */
    @Subscribe
    public void MainEvent(IEvent event) {
        if (event instanceof RefreshShopCarEvent) {
            onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onProductListSuccess(ProductListBean productListBean) {
        swipeRefreshLayout.setRefreshing(false);
        // Replaces the whole list with the new page, so the result of a refresh never piles up on
        // top of the old rows.
        shopCarAdapter.getList().clear();
        shopCarAdapter.getList().addAll(productListBean.list);
        shopCarAdapter.notifyDataSetChanged();
        // An empty result shows the empty view and hides the submit bar. Any rows reverse both.
        relEmpty.setVisibility(shopCarAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        relBottomSubmit.setVisibility(shopCarAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        refreshTotalPrice();
        // Tells other bus subscribers that the cart contents may have changed.
        BusManager.getBus().post(new AddCarEvent());
    }

    @Override
    public void onFail() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Filled in by onClick and read later by the presenter callbacks, so each callback edits the
     * row that was clicked last.
     */
    private int currentOptPostion;
    private String productId;
    private String updateType;
    private MaterialDialog delDialog;

    @Override
    public void showDelProductDialog() {
        // A new dialog is built on each call. The confirm button sends a "del" update for the
        // productId stored by onClick.
        delDialog = new MaterialDialog(mContext);
        delDialog.content("确认要删除该商品吗？")
                .isTitleShow(true)
                .title("确认操作")
                .btnText("取消操作", "确定删除")
                .show();
        delDialog.setOnBtnClickL(new OnBtnClickL() {
                                     @Override
                                     public void onBtnClick() {
                                         delDialog.dismiss();
                                     }
                                 },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        delDialog.dismiss();
                        mPresenter.updateByCount(productId, "del");
                    }
                });
    }

    @Override
    public void refreshTotalPrice() {
        // Clears the text, then appends the currency sign and the total, giving for example
        // "￥25.5" when the adapter reports "25.5".
        textViewTotalPrice.setText("");
        textViewTotalPrice.append("￥");
        textViewTotalPrice.append(shopCarAdapter.getTotalPrice());
        checkBoxAll.setChecked(shopCarAdapter.isAllChoice());
        // The confirm button is shown as selected only when something is chosen, which matches the
        // "0.0" check in clickOrderConfirm.
        if (shopCarAdapter.getTotalPrice().equals("0.0")) {
            textViewOrderConfirm.setSelected(false);
        } else {
            textViewOrderConfirm.setSelected(true);
        }
        relEmpty.setVisibility(shopCarAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        relBottomSubmit.setVisibility(shopCarAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateProductCount() {
        // A row whose count was changed is marked as chosen, so it counts toward the total at
        // once.
        shopCarAdapter.getList().get(currentOptPostion).isChoice = true;
        // updateType was set by onClick. For example, "sub" on a row with goods_number 1 gives 0,
        // and the row is removed from the list.
        if (updateType.equals("add")) {
            shopCarAdapter.getList().get(currentOptPostion).goods_number++;
        } else if (updateType.equals("sub")) {
            shopCarAdapter.getList().get(currentOptPostion).goods_number--;
            if (shopCarAdapter.getList().get(currentOptPostion).goods_number <= 0) {
                shopCarAdapter.getList().remove(currentOptPostion);
            }
        }
        shopCarAdapter.notifyDataSetChanged();
        refreshTotalPrice();
        BusManager.getBus().post(new AddCarEvent());
    }


    private UpdateCountPopup updateCountPopup;
    /**
     * Keeps the quantity typed in the popup so the no-argument onUpdateByCount2Success can write
     * it into the row.
     */
    public int editByCount;

    @Override
    public void showAddCountDialog(String defaultCount) {
        updateCountPopup = new UpdateCountPopup(mContext, defaultCount);
        updateCountPopup.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                String buyCount = updateCountPopup.getBuyCount();
                // The typed text is parsed and stored before the request is sent, because the
                // success callback reads editByCount and not the popup.
                editByCount = Integer.parseInt(buyCount);
                updateType = "add";
                mPresenter.updateByCount2(productId, "add", buyCount);
            }
        });
        // Back-press dismissal is turned off, so the popup closes only through its own buttons.
        new XPopup.Builder(mContext).dismissOnBackPressed(false).asCustom(updateCountPopup).show();
    }

    /**
     * Sets the row's count to the absolute value taken from the popup, and does not add to the old
     * count.
     */
    @Override
    public void onUpdateByCount2Success() {
        shopCarAdapter.getList().get(currentOptPostion).isChoice = true;
        shopCarAdapter.getList().get(currentOptPostion).goods_number = editByCount;
        shopCarAdapter.notifyDataSetChanged();
        refreshTotalPrice();
        BusManager.getBus().post(new AddCarEvent());
    }

    /**
     * Does the same as the no-argument form, but takes the new count from the caller and not from
     * editByCount.
     */
    @Override
    public void onUpdateByCount2Success(int count) {
        shopCarAdapter.getList().get(currentOptPostion).isChoice = true;
        shopCarAdapter.getList().get(currentOptPostion).goods_number = count;
        shopCarAdapter.notifyDataSetChanged();
        refreshTotalPrice();
        BusManager.getBus().post(new AddCarEvent());
    }

    @Override
    public void onClick(View view) {
        // Every view routed here must carry its row position as an Integer tag. The product id and
        // current count are read from that row before the switch.
        currentOptPostion = (int) view.getTag();
        productId = shopCarAdapter.getList().get(currentOptPostion).goods_id;
        int goods_number = shopCarAdapter.getList().get(currentOptPostion).goods_number;
        switch (view.getId()) {
            case R.id.textViewAdd:
                // Caps the quantity at 999. At 999 a toast is shown and no request is sent.
                if (goods_number >= 999) {
                    ToastUitls.show("最大可购买999件");
                    return;
                } else {
                    updateType = "add";
                    mPresenter.updateByCount(productId, "add");
                }
                break;
            case R.id.textViewCount:
                showAddCountDialog(String.valueOf(goods_number));
                break;
            case R.id.textViewDel:
                // At a count of 1 a decrease asks for deletion. updateType is still set to "sub",
                // so updateProductCount would take the count from 1 to 0 and remove the row.
                if (goods_number <= 1) {
                    showDelProductDialog();
                    updateType = "sub";
                } else {
                    updateType = "sub";
                    mPresenter.updateByCount(productId, "sub");
                }
                break;
            case R.id.checkBoxProduct:
                // Selection is changed only on the client, with no presenter call and no bus
                // event.
                shopCarAdapter.getList().get(currentOptPostion).isChoice = !shopCarAdapter.getList().get(currentOptPostion).isChoice;
                shopCarAdapter.notifyDataSetChanged();
                refreshTotalPrice();
                break;
            case R.id.checkBoxAll:
                // The click has already flipped the box. Flipping it back and passing the negated
                // state hands the adapter the state the user clicked to, and refreshTotalPrice
                // then resets the box from isAllChoice.
                checkBoxAll.setChecked(!checkBoxAll.isChecked());
                shopCarAdapter.refreshAllCheck(!checkBoxAll.isChecked());
                refreshTotalPrice();
                break;
        }
    }

}
