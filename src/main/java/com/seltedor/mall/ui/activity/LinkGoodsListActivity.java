/*
 * Hosts a single product list fragment inside temp_layout and passes the activity's intent extras
 * on as the fragment's arguments.
 */
package com.seltedor.mall.ui.activity;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.LinkGoodsContract;
import com.seltedor.mall.presenter.LinkGoodsListPresenter;
import com.seltedor.mall.ui.fragment.KernelBlockProductFragment;

//关联商品
public class LinkGoodsListActivity extends BaseRxDisposableActivity<LinkGoodsListActivity, LinkGoodsListPresenter> implements LinkGoodsContract.ILinkGoods {


    @BindView(R.id.temp_layout)
    ConstraintLayout tempLayout;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_link_goods_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initAction() {
        // After the activity is recreated, the fragment manager restores the fragment it held
        // before, so adding another here would stack a second copy.
        if (getSupportFragmentManager().findFragmentByTag("link_goods_list") != null) {
            return;
        }
        // Every extra goes to the fragment unchanged; this is null when the intent carries no
        // extras, and newInstance then receives null.
        Bundle arguments = getIntent().getExtras();
        KernelBlockProductFragment kernelBlockProductFragment = KernelBlockProductFragment.newInstance(arguments);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag "link_goods_list" lets the fragment be found later. The add is skipped when
        // a fragment with this tag already exists.
        ft.add(R.id.temp_layout, kernelBlockProductFragment, "link_goods_list");
        // commit schedules the add instead of running it at once, so the fragment is not yet
        // attached when this method returns.
        ft.commit();
    }

    @Override
    protected LinkGoodsListPresenter createPresenter() {
        return new LinkGoodsListPresenter();
    }
}
