/*
 * Shows the user's orders as six swipeable tabs, one per order state, each holding an
 * OrderListForStatusFragment built for that tab's index. The starting tab comes from the
 * "int_bundle" integer in the launching intent, default 0. The same key then carries each page's
 * index into its fragment. A title-bar search icon opens SearchOrderActivity.
 */
package com.seltedor.mall.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.MyOrderContract;
import com.seltedor.mall.presenter.MyOrderPresenter;
import com.seltedor.mall.ui.fragment.OrderListForStatusFragment;
import com.seltedor.mall.ui.view.BackTileView;
import com.seltedor.mall.ui.view.HomeViewPager;

/**
 * Description: <我的订单><br>
 */
public class MyOrderActivity extends BaseRxDisposableActivity<MyOrderActivity, MyOrderPresenter> implements MyOrderContract.IMyOrder {

	@BindView(R.id.titleView)
	BackTileView titleView;
	@BindView(R.id.tabLayout)
	SlidingTabLayout tabLayout;
	@BindView(R.id.viewPager)
	HomeViewPager viewPager;

	/**
	 * Tab titles in order: all, awaiting payment, awaiting shipment, awaiting receipt, completed,
	 * returns/after-sales; a tab's index here is the value passed to its fragment.
	 */
	private String[] tabNames = {"全部", "待付款", "待发货", "待收货", "已完成", "退货/售后"};
	private FragmentPagerAdapter adapter;

	/**
	 * Tab to open first; it stays 0 when the intent has no extras.
	 */
	private int toCurrentPage = 0;

	@Override
	protected void initData() {
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			toCurrentPage = bundle.getInt("int_bundle", 0);
		}
	}

	@Override
	protected int initContentView() {
		return R.layout.activity_my_order;
	}

	@Override
	protected void initView() {
		titleView.setTitleText("订单列表");
		titleView.setOkIcon(R.drawable.icon_search, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goActivity(null, SearchOrderActivity.class);
			}
		});
	}

	@Override
	protected void initAction() {
		initViewPager();
	}

	private void initViewPager(){
		// getItem builds a new fragment for a position; FragmentPagerAdapter keeps each one it
		// creates, so this runs at most once per tab while the fragment manager holds them.
		adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				Bundle bundle = new Bundle();
				// The fragment gets only its tab index (0 to 5) and must map it to an order state
				// itself.
				bundle.putInt("int_bundle", position);
				return OrderListForStatusFragment.getInstance(bundle);
			}

			@Override
			public int getCount() {
				return tabNames.length;
			}

			@Nullable
			@Override
			public CharSequence getPageTitle(int position) {
				return tabNames[position];
			}
		};

		viewPager.setAdapter(adapter);
		// The tab layout reads titles from the adapter's getPageTitle, so the adapter has to be
		// set on the pager first.
		tabLayout.setViewPager(viewPager);
		viewPager.setNotTouchScroll(false);
		// A limit of 6 keeps every tab's fragment alive, so switching tabs does not rebuild a
		// list.
		viewPager.setOffscreenPageLimit(tabNames.length);

		// Index 0 is already shown after setAdapter, so only a nonzero request is applied, without
		// animation; for example, int_bundle 2 opens the awaiting-shipment tab.
		if(toCurrentPage != 0){
			viewPager.setCurrentItem(toCurrentPage, false);
		}

	}


	@Override
	protected boolean canSlideClose() {
		return false;
	}

	@Override
	protected MyOrderPresenter createPresenter() {
		return new MyOrderPresenter();
	}

}
