/*
 * Builds the tabbed circle screen. When the presenter returns the category list, it makes one
 * HomeCircleChildFragment per category and hands these fragments and the category names to
 * SlidingTabLayout, which binds them to the ViewPager. tabList, mFragments and the titles from
 * getCategoryTitleList all keep the same order, so a single page index points to the same category
 * in all three.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.CirclePageAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.HomeCircleContract;
import com.seltedor.mall.model.bean.CircleTabDataBean;
import com.seltedor.mall.model.bean.CircleTypeItemBean;
import com.seltedor.mall.presenter.HomeCirclePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeCircleFragment extends BaseRxDisposableFragment<HomeCircleFragment, HomeCirclePresenter> implements HomeCircleContract.IHomeCircle {

  @BindView(R.id.imageViewBack)
  ImageView imageViewBack;
  @BindView(R.id.textViewTitle)
  TextView textViewTitle;
  @BindView(R.id.slidingTabLayout)
  SlidingTabLayout slidingTabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  private List<CircleTypeItemBean> tabList;
  private CirclePageAdapter        circlePageAdapter;

  public static HomeCircleFragment newInstance() {
    return new HomeCircleFragment();
  }

  @Override
  protected int setLayoutResourceId() {
    return R.layout.fragment_home_circle;
  }

  @Override
  protected void initView() {
    // The back arrow is hidden and a fixed title is set; nothing is requested here, because
    // loading starts from onHiddenChanged.
    imageViewBack.setVisibility(View.GONE);
    textViewTitle.setText("探索");

  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Categories are requested only while tabList is still null, so a change in visibility after a
    // successful load does not fetch them again, while a failed load can still be retried.
    if (hidden && tabList == null)
    mPresenter.getPageData();
  }

  @Override
  protected void initAction() {

  }

  @Override
  protected HomeCirclePresenter createPresenter() {
    return new HomeCirclePresenter();
  }

  @Override
  public void onPageDataSuccess(CircleTabDataBean circleTabDataBean) {
    tabList = circleTabDataBean.list;
    for (CircleTypeItemBean mItem : tabList) {
      mFragments.add(HomeCircleChildFragment.newInstance(mItem));
    }
    circlePageAdapter = new CirclePageAdapter(getChildFragmentManager(), tabList);
    // The tab layout below gives the pager its adapter over mFragments; a first adapter's pages
    // would be dropped while their lists still load.
    viewPager.setCurrentItem(0);
    // Keeping as many offscreen pages as there are tabs keeps the view of every child fragment,
    // and the list it has loaded, alive while the user swipes.
    viewPager.setOffscreenPageLimit(tabList.size());
    slidingTabLayout.setViewPager(viewPager, getCategoryTitleList(), (FragmentActivity) mActivity, mFragments);
    slidingTabLayout.onPageSelected(0);
    // The guard is needed because an empty category list has no title view at index 0.
    if (tabList.size() > 0)
    slidingTabLayout.getTitleView(0).setTextSize(14);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        for (int i = 0; i < getCategoryTitleList().length; i++) {
          if (position == i) {
            slidingTabLayout.getTitleView(i).setTextSize(14);
          } else {
              slidingTabLayout.getTitleView(i).setTextSize(14);
          }
          mFragments.get(position).onHiddenChanged(true);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Builds the titles in tabList order, matching the indices of mFragments, and returns an empty
   * array when no categories have loaded yet.
   */
  public String[] getCategoryTitleList() {
    List<String> categoryTypeList = new ArrayList<>();
    if (tabList != null && tabList.size() > 0) {
      int count = tabList.size();
      for (int i = 0; i < count; i++) {
        categoryTypeList.add(tabList.get(i).cat_name);
      }
    }
    String[] str = new String[categoryTypeList.size()];
    return categoryTypeList.toArray(str);
  }

}
