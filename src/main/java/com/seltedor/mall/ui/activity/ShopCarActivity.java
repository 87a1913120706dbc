/*
 * Hosts the shopping cart as a ShopCarFragment, created with newInstance(true), inside
 * R.id.container_for_fragment. The activity's own init hooks are empty, so all cart behaviour
 * lives in the fragment, while createPresenter supplies the presenter the base class expects.
 */
package com.seltedor.mall.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.ShopCarListContract;
import com.seltedor.mall.presenter.ShopCarListPresenter;
import com.seltedor.mall.ui.fragment.ShopCarFragment;

public class ShopCarActivity extends BaseRxDisposableActivity<ShopCarActivity, ShopCarListPresenter> implements ShopCarListContract.IShopCarList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction is begun on every create but committed only inside the branch below.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added only on a fresh create; after a restore the system brings back the existing
        // fragment.
        if (savedInstanceState == null) {
            // The container id must be in the activity's content view when the fragment attaches,
            // or the fragment manager cannot place it.
            fragmentTransaction.add(R.id.container_for_fragment, ShopCarFragment.newInstance(true)).commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected ShopCarListPresenter createPresenter() {
        // Each activity instance gets its own new presenter.
        return new ShopCarListPresenter();
    }
}
