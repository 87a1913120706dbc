/*
 * Supplies the four pages of the main pager. Each fragment is created lazily on its first request
 * and cached in a map keyed by position, so later requests return the same instance.
 * refreshShopCar reaches into that cache to refresh the cart page once it exists. The constructor
 * reads two URL strings from app resources.
 */
package com.seltedor.mall.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseFragment;
import com.seltedor.mall.ui.fragment.HomeFragment;
import com.seltedor.mall.ui.fragment.KernelBlockProductFragment;
import com.seltedor.mall.ui.fragment.MySelfFragment;
import com.seltedor.mall.ui.fragment.ShopCarFragment;

import java.util.HashMap;
import java.util.Map;

public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Public page count that getCount returns, so valid positions run from 0 to 3.
     */
    public final int defaultPagerNum=4;
    /**
     * Position-to-fragment cache; only getItem fills it.
     */
    private Map<Integer, BaseFragment> fragmentMaps = null;
    private String mBaseUrl;
    private String baseUrlH5;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentMaps = new HashMap<>();
        mBaseUrl = KernelApplication.getAppString(R.string.url);
        baseUrlH5= KernelApplication.getAppString(R.string.baseUrlH5);
    }

    @Override
    public Fragment getItem(int position) {

        // The cache is checked first, so repeated calls for one position hand back the same
        // fragment instead of building a new one.
        BaseFragment fragment = fragmentMaps.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new HomeFragment();
            } else if (position == 1) {
                fragment = KernelBlockProductFragment.newInstance(null);
            } else if (position == 2) {
                fragment = ShopCarFragment.newInstance(false);
            } else {
                fragment = new MySelfFragment();
            }
            // Storing the new fragment is what later lets refreshShopCar find the cart fragment at
            // key 2.
            fragmentMaps.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return defaultPagerNum;
    }


    public void refreshShopCar() {
        if (fragmentMaps != null) {
            // Position 2 only holds a cart fragment once getItem(2) has run. Before that, get
            // returns null and there is nothing to refresh.
            ShopCarFragment shopCarFragment = (ShopCarFragment) fragmentMaps.get(2);
            if (shopCarFragment != null) {
                shopCarFragment.onRefresh();
            }
        }
    }

    public void refreshMine() {
    }
}
