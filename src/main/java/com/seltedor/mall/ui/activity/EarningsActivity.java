/*
 * Shows the earnings screen: a collapsing header with running totals and a monthly figure, and two
 * pager tabs (earnings and lapsed) whose fragments receive the chosen month. The twelve month
 * labels and their matching "yyyy-MM-01" keys are built once in initData by get12Month, and both
 * the pager's bundles and the month picker index into those arrays. Data arrives through
 * setPercentageData and setNoPercentageData, which cache each bean. The selected tab then decides
 * which cached bean feeds the monthly figure. Picking a month updates the label and posts a
 * ChooseDateEvent on the bus instead of rebuilding pages.
 */
package com.seltedor.mall.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseFragment;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.EarningsContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.EarningsDataBean;
import com.seltedor.mall.model.bean.MySelfTipBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.ChooseDateEvent;
import com.seltedor.mall.presenter.EarningsPresenter;
import com.seltedor.mall.ui.fragment.EarningsFragment;
import com.seltedor.mall.ui.fragment.LoseEfficacyFragment;
import com.seltedor.mall.ui.view.HomeViewPager;

import java.util.Calendar;

/**
 * 页面：收益管理
 */
public class EarningsActivity extends BaseRxDisposableActivity<EarningsActivity, EarningsPresenter> implements EarningsContract.IEarnings {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_query)
    ImageView iv_query;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_to_account_time)
    TextView tvToAccountTime;
    @BindView(R.id.rl_all_earnings)
    RelativeLayout rlAllEarnings;
    @BindView(R.id.tv_all_earnings)
    TextView tvAllEarnings;
    @BindView(R.id.tv_all_earnings_tag)
    TextView tvAllEarningsTag;
    @BindView(R.id.rl_month_earnings)
    RelativeLayout rlMonthEarnings;
    @BindView(R.id.tv_month_earnings)
    TextView tvMonthEarnings;
    @BindView(R.id.tv_month_earnings_tag)
    TextView tvMonthEarningsTag;
    @BindView(R.id.rl_no_earnings)
    RelativeLayout rlNoEarnings;
    @BindView(R.id.tv_no_earnings)
    TextView tvNoEarnings;
    @BindView(R.id.tv_no_earnings_tag)
    TextView tvNoEarningsTag;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rl_back_layout;
    @BindView(R.id.relHeaderBack)
    RelativeLayout relHeaderBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    HomeViewPager viewPager;
    @BindView(R.id.iv_back_scroll)
    ImageView ivBackScroll;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;


    private FragmentPagerAdapter adapter;
    private String[] titleNames = {"收益", "失效"};
    private String mCurrentChooseMonth = "";

    @Override
    protected void initData() {
         // get12Month must run first because it also fills last12MonthsDay. Index 0 is the current
         // month, so the screen starts on this month's key and label.
         mLast12Months = get12Month();
        mCurrentChooseMonth = last12MonthsDay[0];
        tvDate.setText(mLast12Months[0]);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_earnings;
    }

    @Override
    protected void initView() {
        toolbarLayout.setContentScrimResource(R.color.white);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction of the header collapsed is taken from the offset. With a range of
                // 400, an offset of -100 gives 0.25, so the icons stay light and the title alpha
                // is 0.75. An offset of -300 gives 0.75, so the icons turn dark and the alpha is
                // 0.75. Float division by a zero range yields NaN or infinity rather than
                // throwing, and either falls into the else branch.
                float percent = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
                // Exactly 0.5 counts as opaque, so the title fades out towards the midpoint and
                // fades back in after it.
                if (percent < 0.5){
                    //透明
                    ivBackScroll.setImageResource(R.drawable.back_white2);
                    iv_query.setImageResource(R.drawable.icon_query);
                    textViewTitle.setTextColor(getResources().getColor(R.color.white));
                    textViewTitle.setAlpha(1 -percent);
                }else{
                    //不透明
                    ivBackScroll.setImageResource(R.drawable.icon_back_black);
                    iv_query.setImageResource(R.drawable.icon_query_gray);
                    textViewTitle.setTextColor(getResources().getColor(R.color.text_app_light_color));
                    textViewTitle.setAlpha(percent);
                }
            }
        });
    }

    @Override
    protected void initAction() {
        initViewPager();
    }

    @Override
    protected EarningsPresenter createPresenter() {
        return new EarningsPresenter();
    }


    private void initViewPager() {
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Both pages get the month key current when the fragment is created. The type flag
                // is 1 for earnings and 2 for lapsed. Later month changes reach them only through
                // the ChooseDateEvent posted from the picker.
                BaseFragment fragment = null;
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("int_bundle", 1);
                    bundle.putString("string_bundle", mCurrentChooseMonth);
                    fragment =  EarningsFragment.getInstance(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("int_bundle", 2);
                    bundle.putString("string_bundle", mCurrentChooseMonth);
                    fragment =  LoseEfficacyFragment.getInstance(bundle);
                }
                return fragment;

            }

            @Override
            public int getCount() {
                return titleNames.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleNames[position];
            }
        };
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setNotTouchScroll(false);
        // A limit equal to the page count keeps both fragments alive, so both stay subscribed and
        // keep their loaded state when switching tabs.
        viewPager.setOffscreenPageLimit(titleNames.length);
        final OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The header's monthly figure is shared by both tabs, so switching shows whichever
                // cached bean belongs to the new tab. Nothing changes if that bean has not arrived
                // yet.
                mTabCheckedPosition = position;
                if (mTabCheckedPosition == 0){
                    setListShowText(mEarningsData);
                }else{
                    setListShowText(mLoseEfficacyData);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        tabLayout.setOnTabSelectListener(tabSelectListener);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping changes the page without a tab click, so the header follows here too.
                tabSelectListener.onTabSelect(position);
            }
        });

    }

    /**
     * 点击
     *
     * @param view
     */
    @OnClick({R.id.rl_back_layout, R.id.iv_query, R.id.tv_time, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_layout:
                finish();
                break;
            case R.id.iv_query:
                setExplainDialog(mTipText);
                break;
            case R.id.tv_time://时间选择框

                // Month picker; the chosen month flows to tvDate and to the fragments via the bus.
                setMonthDialog();

                break;
        }
    }


    private void setExplainDialog(String text) {
        // The body text comes from the earnings_explain string resource, and the dialog uses a
        // custom layout. The empty button labels and the no-op cancel listener leave closing to
        // that layout.
        new XPopup.Builder(mContext).asConfirm("说明", getResources().getString(R.string.earnings_explain),
                "",
                "",
                null, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }, false).bindLayout(R.layout.dialog_explain_layout).show();
    }

    /**
     * Built lazily on first use and reused afterwards, so list items and the selection listener
     * are created only once.
     */
    private BasePopupView chooseMonthDialog;
    /**
     * Index into both month arrays of the last picked month. It is handed to the list as the
     * preselected item when the dialog is built.
     */
    private int CheckedPosition = 0;

    /**
     * 选择月份弹窗
     */
    private void setMonthDialog() {

            if (chooseMonthDialog == null) {
                // This sets the popup library's primary colour globally, not just for this dialog,
                // and only on the first build.
                XPopup.setPrimaryColor(getResources().getColor(R.color.text_red_light_color));
                chooseMonthDialog = new XPopup.Builder(mContext)
                        .maxHeight((int) (XPopupUtils.getWindowHeight(mContext) * .6))
                        .asBottomList("选择月份", mLast12Months, null, CheckedPosition,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        CheckedPosition = position;
                                        // The same position indexes the label array and the key
                                        // array, which get12Month fills in step. Posting the key
                                        // lets each fragment reload its data for that month.
                                        mCurrentChooseMonth = last12MonthsDay[position];
                                        tvDate.setText(mLast12Months[position]);
                                        BusManager.getBus().post(new ChooseDateEvent(mCurrentChooseMonth));
                                    }
                                })
                        .bindItemLayout(R.layout.month_item_size_change);

                chooseMonthDialog.show();
            }
        if (chooseMonthDialog.isDismiss()){
            chooseMonthDialog.show();
        }

    }



    /**
     * 0 means the earnings tab and 1 means the lapsed tab. It gates which data setter may
     * overwrite the monthly figure.
     */
    private int mTabCheckedPosition = 0;//默认收益

    // 最近12个月（精确到月）的中文描述
    private String[] mLast12Months;
    /**
     * Parallel to mLast12Months: the same index holds the "yyyy-MM-01" key sent to fragments and
     * events.
     */
    private String[] last12MonthsDay;


    public String[] get12Month() {
        String[] last12Months = new String[12];
        last12MonthsDay = new String[12];

        Calendar cal = Calendar.getInstance();    //获取当前日期
        // Pinning the day to 1 before stepping back avoids day overflow. Without it, day 31 minus
        // one month would land in a 30-day month and roll forward, repeating a month.
        cal.set(Calendar.DAY_OF_MONTH, 1);

        for (int i = 0; i < 12; i++) {

            String year = String.valueOf(cal.get(Calendar.YEAR));
            String month;
            if ((cal.get(Calendar.MONTH) + 1) < 10) {
                // Months below 10 are zero-padded, so March becomes "03" and keys keep a fixed
                // width.
                month = "0" + (cal.get(Calendar.MONTH) + 1);
            } else {
                month = String.valueOf(cal.get(Calendar.MONTH) + 1);
            }

            last12Months[i] = year + "年" + month + "月";
            last12MonthsDay[i] = year + "-" + month + "-01";
            // Stepping from January sets MONTH to -1. The lenient Calendar normalises this to
            // December of the previous year, so the loop crosses year boundaries without extra
            // handling.
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        }
        return last12Months;
    }


    //--------------------------------
    //                                元素的赋值
    //
    //--------------------------------
    private String mTipText = "";
    /**
     * Cached so a tab switch can refresh the monthly figure without a new request.
     */
    private EarningsDataBean mEarningsData;
    private EarningsDataBean mLoseEfficacyData;

    /**
     * 收益
     *
     * @param data
     */
    public void setPercentageData(EarningsDataBean data) {
        if (data == null)
            return;

        mEarningsData = data;
        // Each total falls back to "0.00" when the field is null or empty, so stale numbers from
        // an earlier response are always overwritten.
        if (!TextUtils.isEmpty(data.count)) {
            tvAllEarnings.setText(data.count);//累计收益：-
        } else {
            tvAllEarnings.setText("0.00");
        }

        if (!TextUtils.isEmpty(data.wait)) {
            tvMonthEarnings.setText(data.wait);//待结算：-
        } else {
            tvMonthEarnings.setText("0.00");
        }

        if (!TextUtils.isEmpty(data.maybe)) {
            tvNoEarnings.setText(data.maybe);//维权中的收益
        } else {
            tvNoEarnings.setText("0.00");
        }



        //月收益
        if (mTabCheckedPosition==0){
            setListShowText(mEarningsData);
        }
    }

    /**
     * 失效
     *
     * @param data
     */
    public void setNoPercentageData(EarningsDataBean data) {
        if (data == null)
            return;

        mLoseEfficacyData = data;
        // The lapsed figure is shown only while the lapsed tab is selected, mirroring
        // setPercentageData.
        if (mTabCheckedPosition==1){
            setListShowText(mLoseEfficacyData);
        }
    }

    private void setListShowText(EarningsDataBean data){

        if (data == null)
            return;

        // month_count drives tvMoney for both tabs, with "0.00" when it is empty.
        if (!TextUtils.isEmpty(data.month_count)) {
            tvMoney.setText(data.month_count);
        } else {
            tvMoney.setText("0.00");
        }
    }


    /**
     * 收益提示语和说明
     *
     * @param baseBean
     */
    @Override
    public void getEarningsTipSuccess(BaseBean<MySelfTipBean> baseBean) {
        if (baseBean.isSuccess()) {
            MySelfTipBean data = baseBean.getData();
            // The tip is stored and the explanation dialog opens immediately whenever a non-empty
            // tip arrives in a successful response. An empty tip leaves the previous mTipText in
            // place.
            if (!TextUtils.isEmpty(data.tip)) {
                mTipText = data.tip;
                setExplainDialog(data.tip);
            }
        }
    }

}
