/*
 * Supplies one HomeCircleChildFragment per circle category to a ViewPager, titled by cat_name.
 * FragmentPagerAdapter keeps fragments it has already made, so instantiateItem pushes the current
 * category into each one, new or reused.
 */
package com.seltedor.mall.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seltedor.mall.model.bean.CircleTypeItemBean;
import com.seltedor.mall.ui.fragment.HomeCircleChildFragment;

import java.util.List;

public class CirclePageAdapter extends FragmentPagerAdapter {

	 public List<CircleTypeItemBean> newsType_list;


	/**
	 * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a changed
	 * category list takes effect.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
	


	public CirclePageAdapter(FragmentManager fm, List<CircleTypeItemBean> typeItems) {
		super(fm);
		this.newsType_list = typeItems;
	}
	



	@Override
	public int getCount() {
		int count = 0;
		count = count + newsType_list.size();
		return count;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return newsType_list.get(position).cat_name;
	}

	/**
	 * Called only when no fragment exists yet for this position.
	 */
	@Override
	public Fragment getItem(int position) {
		return HomeCircleChildFragment.newInstance(newsType_list.get(position));

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A reused fragment still holds its old category until updateArguments replaces it.
		HomeCircleChildFragment fragment=(HomeCircleChildFragment) super.instantiateItem(container, position);
		fragment.updateArguments(newsType_list.get(position));
		return fragment;
	}


}
