/*
 * Shows promotion earnings as five status tabs of PromotionOrderListFragment pages in a swipeable
 * pager, with a month filter covering the current month and the eleven months before it. initData
 * reads the starting tab from the intent and builds the month lists, and initAction then creates
 * the fragments and links the pager to the tab strip. A month picked in the bottom list is pushed
 * to every fragment through refreshFilterTime. Hint text loaded through the presenter is stored in
 * hintInfo and shown in a dialog when the hint icon is tapped.
 */
package com.seltedor.mall.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.presenter.PromotionOrderListPresenter;
import com.seltedor.mall.ui.fragment.PromotionOrderListFragment;
import com.seltedor.mall.ui.view.HomeViewPager;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PromotionOrderListActivity extends BaseRxDisposableActivity<PromotionOrderListActivity, PromotionOrderListPresenter> {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imgHint)
    ImageView imgHint;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.viewPager)
    HomeViewPager viewPager;

    private FragmentPagerAdapter adapter;
    /**
     * Filter value sent to the fragments; once initData has run it is always the first day of a
     * month in the form "yyyy-MM-01".
     */
    private String filterTime = "";
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] tabNames = {"全部", "已下单", "已收货", "已结算", "已失效"};
    /**
     * Month keys in the form "yyyy-MM". Index 0 is the current month and each later index is one
     * month earlier; the indexes match showMonthTexts and filterTimePosition.
     */
    private String[] last12Months;
    /**
     * Index of the month last chosen, passed to the picker so that month is marked when the picker
     * reopens.
     */
    private int filterTimePosition = 0;
    /**
     * Tab to open first, read from the launching intent.
     */
    private int toCurrentPage = 0;

    public String hintInfo;

    @Override
    protected void initData() {
        Bundle extra = getIntent().getExtras();
        // Missing extras or a missing key leave the first tab selected.
        if (extra != null) {
            toCurrentPage = extra.getInt("int_bundle", 0);
        }

        last12Months = getMonth();
        // The filter starts at the first day of the current month.
        filterTime = last12Months[0] + "-01";
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_promotion_order_list;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("收益明细");
        // Width is a fifth of the screen, one share per tab; a screen 1080 pixels wide gives 216.
        tabLayout.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 5);
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.imgFilter)
    void clickFilter() {
        XPopup.setPrimaryColor(getResources().getColor(R.color.red));
        // The list shows showMonthTexts, which getMonth has already filled during initData, and
        // filterTimePosition marks the previous choice.
        new XPopup.Builder(mContext)
                .maxHeight(PhoneUtil.dip2px(mContext, 400))
                .asBottomList("选择月份",
                        showMonthTexts,
                        null,
                        filterTimePosition,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                filterTimePosition = position;
                                // One position indexes both arrays, so picking the third row gives
                                // the key from two months back with "-01" appended.
                                filterTime = last12Months[position] + "-01";
                                refreshFilterTime();
                            }
                        }
                )
                .bindItemLayout(R.layout.month_item_size_change)
                .show();
    }

    /**
     * Filled by getMonth as a side effect, holding the display form of the key at the same index
     * in last12Months.
     */
    private String[] showMonthTexts = new String[12];

    private String[] getMonth() {
        String[] last12Months = new String[12];
        Calendar cal = Calendar.getInstance();
        // The day is pinned to 1 before stepping back, so a day such as the 31st cannot push a
        // shorter month over into the next one.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 12; i++) {
            String year = String.valueOf(cal.get(Calendar.YEAR));
            String month;
            // Months under 10 get a leading zero, so month 3 becomes "03" and every key has the
            // same width.
            if ((cal.get(Calendar.MONTH) + 1) < 10) {
                month = "0" + (cal.get(Calendar.MONTH) + 1);
            } else {
                month = String.valueOf((cal.get(Calendar.MONTH) + 1));
            }
            // 获取月份
            last12Months[i] = year + "-" + month;
            showMonthTexts[i] = year + "年" + month + "月";
            // Calendar is lenient by default, so stepping back from January to month -1 rolls over
            // to December of the previous year.
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1); //逐次往前推1个月
        }
        return last12Months;
    }


    @OnClick(R.id.imgHint)
    void clickHint() {
        // Until onHintInfoSuccess has stored text, tapping the hint icon does nothing.
        if (!StringUtils.isEmpty(hintInfo)) {
            // Confirm dialog using the custom hint layout; the confirm action is empty, so the
            // dialog only displays the text.
            new XPopup.Builder(mContext).asConfirm(null, hintInfo, "", "", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                }
            }, null, false).bindLayout(R.layout.promotion_hint_dialog)
                    .show();
        }
    }

    @Override
    protected void initAction() {
        // The list is cleared first so that a repeat call does not append a second set of pages
        // after the old ones.
        fragmentList.clear();
        for (int i = 0; i < tabNames.length; i++) {
            Bundle bundle = new Bundle();
            // Each fragment receives its tab index under the same key that initData reads from the
            // activity's own intent.
            bundle.putInt("int_bundle", i);
            PromotionOrderListFragment fragment = PromotionOrderListFragment.newInstance(bundle);
            fragmentList.add(fragment);
        }
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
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
        tabLayout.setViewPager(viewPager);
        viewPager.setNotTouchScroll(false);
        // A limit equal to the tab count keeps every page alive, so refreshFilterTime also reaches
        // fragments that are off screen.
        viewPager.setOffscreenPageLimit(tabNames.length);

        // Jumps straight to the requested tab with no scroll animation; index 0 is already the
        // default.
        if (toCurrentPage != 0) {
            viewPager.setCurrentItem(toCurrentPage, false);
        }

        // The result arrives through onHintInfoSuccess.
        mPresenter.getHintInfo();
    }


    @Override
    protected PromotionOrderListPresenter createPresenter() {
        return new PromotionOrderListPresenter();
    }

    @Override
    protected boolean canSlideClose() {
        return false;
    }


    public void onHintInfoSuccess(String hintInfo) {
        this.hintInfo = hintInfo;
    }



    private void refreshFilterTime() {
        // Every entry is a PromotionOrderListFragment created in initAction, so the cast holds,
        // and all five tabs receive the same month.
        for (int i = 0; i < fragmentList.size(); i++) {
            ((PromotionOrderListFragment) fragmentList.get(i)).refreshFilter(filterTime);
        }
    }
}
