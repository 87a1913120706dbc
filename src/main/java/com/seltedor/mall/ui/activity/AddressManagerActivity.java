/*
 * Lists the user's shipping addresses. When opened with targetPage "orderConfirm", it also acts as
 * a picker that returns the chosen address as "addressItem". initView asks the presenter for the
 * list, and onAddressListSuccess builds a fresh adapter from it and the addressId extra. The
 * activity itself is the click listener for the rows, finding the entry through the view's tag.
 * Adding or editing opens AddressEditActivity with request code 1000, and any result coming back
 * reloads the whole list.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.AddressManagerAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.AddressManagerContract;
import com.seltedor.mall.model.bean.UserAddressItemBean;
import com.seltedor.mall.presenter.AddressManagerPresenter;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.utils.StringUtils;

import java.util.List;

public class AddressManagerActivity extends BaseRxDisposableActivity<AddressManagerActivity, AddressManagerPresenter>
        implements AddressManagerContract.IAddressManager, View.OnClickListener {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.recyclerViewAddress)
    CustomRefreshView recyclerViewAddress;
    @BindView(R.id.textViewAdd)
    TextView textViewAdd;
    /**
     * Only the value "orderConfirm" changes behaviour: it makes back and row taps return a result.
     */
    private String targetPage;
    private String addressId;
    /**
     * Replaced on each load; the row positions that the adapter reports index into this list.
     */
    public List<UserAddressItemBean> list;
    private AddressManagerAdapter addressManagerAdapter;

    @Override
    protected void initData() {
        targetPage = getIntent().getStringExtra("targetPage");
        // Passed to the adapter so it can mark the address currently chosen by the caller.
        addressId = StringUtils.checkEmpty(getIntent().getStringExtra("addressId"));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_address_manager;
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        // Outside picker mode, back just closes without a result.
        if (!StringUtils.isEmpty(targetPage) && targetPage.equals("orderConfirm")) {
            Intent mIntent = new Intent();
            // The adapter is created only after the list loads, so back before that response
            // returns an empty address.
            if (addressManagerAdapter != null && addressManagerAdapter.getCurrentPosition() >= 0) {
                // Returns the adapter's current selection, which may differ from the address the
                // screen was opened with.
                mIntent.putExtra("addressItem", list.get(addressManagerAdapter.getCurrentPosition()));
            } else {
                mIntent.putExtra("addressItem", new UserAddressItemBean());
            }
            setResult(RESULT_OK, mIntent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off; the list reloads only on start and after AddressEditActivity
        // returns.
        recyclerViewAddress.setRefreshEnable(false);
        textViewTitle.setText("收货地址");
        mPresenter.getUserAddressList();
    }

    @Override
    protected void initAction() {

    }

    @OnClick(R.id.textViewAdd)
    void addAddress() {
        Intent mIntent = new Intent();
        mIntent.setClass(this, AddressEditActivity.class);
        startActivityForResult(mIntent, 1000);
    }

    @Override
    protected AddressManagerPresenter createPresenter() {
        return new AddressManagerPresenter();
    }

    @Override
    public void onClick(View v) {
        // Expects each clickable row view to carry its list position as an Integer tag; any other
        // tag fails this cast.
        int position = (int) v.getTag();
        Intent mIntent = new Intent();
        UserAddressItemBean userAddressItemBean = list.get(position);
        switch (v.getId()) {
            case R.id.relAddressItem:
                // A row tap does nothing unless the screen was opened as a picker.
                if (!StringUtils.isEmpty(targetPage) && targetPage.equals("orderConfirm")) {
                    mIntent.putExtra("addressItem", userAddressItemBean);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
                break;
            case R.id.textViewAddressEdit:
                mIntent.putExtra("addressItem", userAddressItemBean);
                mIntent.setClass(this, AddressEditActivity.class);
                startActivityForResult(mIntent, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads regardless of request or result code, so even a cancelled edit triggers a fetch.
        mPresenter.getUserAddressList();
    }

    @Override
    public void onAddressListSuccess(List<UserAddressItemBean> listData) {
        list=listData;
        // A new adapter is built on every load, so selection state resets to the one marked by
        // addressId.
        addressManagerAdapter = new AddressManagerAdapter(this, list, addressId);
        recyclerViewAddress.setAdapter(addressManagerAdapter);
        recyclerViewAddress.complete();
        // The whole list arrives in one response, so loading more is marked finished at once.
        recyclerViewAddress.onNoMore();
        // An empty response shows a prompt to add an address instead of a blank list.
        if (addressManagerAdapter.getItemCount() == 0) {
            recyclerViewAddress.setEmptyView("请添加收货地址");
        }
    }
}
