/*
 * Runs the tabbed main screen: a pager of pages under a row of MainTabView tabs, where
 * switchTabPosition is the single path that checks a tab, moves the pager and, for the shop-car
 * tab, posts a refresh event on the bus. Login state is read from the stored "userId". Tabs 2 and
 * 3 need it, so a logged-out tap launches LoginActivity with request code 1000, and
 * onActivityResult finishes the switch. The stored "logoutOption" flag and clickTabPositionNoLogin
 * carry the pending tab across that round trip. The stored "shopCarCount" string keeps the cart
 * badge between resumes, and bus events and presenter callbacks update it.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.HomePagerAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.MainContract;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.IEvent;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.AddCarEvent;
import com.seltedor.mall.model.rxbus.event.PayEvent;
import com.seltedor.mall.model.rxbus.event.RefreshShopCarEvent;
import com.seltedor.mall.presenter.MainPresenter;
import com.seltedor.mall.ui.view.HomeViewPager;
import com.seltedor.mall.ui.view.MainTabView;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;
import com.seltedor.mall.utils.statusbar.Eyes;

/**
 * 主页
 */
public class MainActivity
        extends BaseRxDisposableActivity<MainActivity, MainPresenter>
        implements MainContract.IMain, View.OnClickListener
{
    /**
     * Index of the checked tab. It is set only by switchTabPosition, and it is used to restore the
     * tab after a cancelled login and to gate PayEvent refreshes.
     */
    private int currentTabPosition = 0;
    /**
     * Time in ms of the last back press that showed the exit toast. Because it starts at 0, the
     * first press always shows the toast.
     */
    private long lastTime;
    /**
     * Tab (2 or 3) the user tapped while logged out; onActivityResult opens it once login returns
     * RESULT_OK.
     */
    private int clickTabPositionNoLogin;
    private boolean currentOptLogout = false;

    private HomePagerAdapter pagerAdapter;

    @BindView(R.id.home_bar)
    MainTabView homeBar;
    @BindView(R.id.categoryTab)
    MainTabView categoryTab;
    @BindView(R.id.shopCarTab)
    MainTabView shopCarTab;
    @BindView(R.id.mineTab)
    MainTabView mineTab;
    @BindView(R.id.ll_bar_layout)
    LinearLayout mainViewGroup;
    @BindView(R.id.homeViewPager)
    HomeViewPager homeViewPager;

    @Override
    protected void initData()
    {
        // The adapter created here is attached to the pager in initView, so initData has to run
        // first; switchTabPosition also asks it for the fragment at a position.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        homeViewPager.setNotTouchScroll(true);
        // A limit of 4 keeps up to four pages on either side of the current one alive instead of
        // recreating them on each tab switch.
        homeViewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected int initContentView()
    {
        return R.layout.activity_main;
    }

    @Override
    protected void initView()
    {
        Eyes.setStatusBarLightMode(this, Color.WHITE, true);
        homeViewPager.setAdapter(pagerAdapter);
        // The version check always runs; the cart count is only fetched when a userId is stored.
        mPresenter.checkVersion();

        String userId = SPUtil.getStringForDefault("userId");
        if (!StringUtils.isEmpty(userId))
        {
            mPresenter.getShopCartCount();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        String userId = SPUtil.getStringForDefault("userId");
        boolean logoutOption = SPUtil.getBooleanForDefault("logoutOption");
        // In this file the flag is set when a logged-out user taps the mine tab and is cleared on
        // a successful login, and here it is consumed once. With a stored userId it opens tab 3;
        // otherwise it falls back to home.
        if (logoutOption)
        {
            SPUtil.putBooleanForDefault("logoutOption", false);
            if (!StringUtils.isEmpty(userId))
            {
                switchTabPosition(3);
            }
            else
            {
                switchTabPosition(0);
            }
        }
        // Restores the badge from the count saved by refreshShopCarCount; the string is parsed, so
        // it must hold an int.
        String shopCarCount = SPUtil.getStringForDefault("shopCarCount");
        if (!StringUtils.isEmpty(shopCarCount))
        {
            shopCarTab.setMsgCount(Integer.parseInt(shopCarCount));
        }

        // On every resume this replaces the white status bar colour set in initView with a
        // transparent one.
        Eyes.setStatusBarLightMode(this, Color.TRANSPARENT, true);

        openHtmlAction();
    }

    /**
     * Consumes a pending request stored under "html_app_type": for "productDetail" it opens
     * GoodsDetailActivity with the stored product id as "string_bundle". Any other non-empty type
     * is dropped. The type is reset to an empty string either way, so it fires once, while the
     * product id stays stored.
     */
    private void openHtmlAction()
    {
        String type = SPUtil.getStringForDefault("html_app_type");
        String productId = SPUtil.getStringForDefault("html_app_product_id");
        if (!StringUtils.isEmpty(type))
        {
            if (type.equals("productDetail"))
            {
                Intent mIntent = new Intent();
                mIntent.putExtra("string_bundle", productId);
                mIntent.setClass(mContext, GoodsDetailActivity.class);
                startActivity(mIntent);
            }
            SPUtil.putStringForDefault("html_app_type", "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Double press to exit: a press 2000 ms or more after lastTime shows the toast, records
        // the time and returns without calling super. E.g. presses at 10000 and 11500 ms differ by
        // 1500, so the second one calls finish() and then falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastTime) >= 2000)
            {
                ToastUitls.show("再按一次退出应用");
                lastTime = currentTime;
                return false;
            }
            else
            {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initAction()
    {
        homeBar.setOnClickListener(this);
        shopCarTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        categoryTab.setOnClickListener(this);

        // Selects the home tab once the listeners are in place.
        switchTabPosition(0);
    }

    @Override
    protected MainPresenter createPresenter()
    {
        return new MainPresenter();
    }

    @Override
    public void onClick(View v)
    {
        // The id is read on each click, so a login or logout done elsewhere is seen; an empty id
        // routes the shop-car and mine taps to login instead.
        String userId = SPUtil.getStringForDefault("userId");
        switch (v.getId())
        {
            case R.id.home_bar:
                switchTabPosition(0);
                break;

            case R.id.shopCarTab:
                if (StringUtils.isEmpty(userId))
                {
                    this.clickTabPositionNoLogin = 2;
                    goActivityForResult(null, LoginActivity.class, 1000);
                }
                else
                {
                    switchTabPosition(2);
                }
                break;
            case R.id.mineTab:
                if (StringUtils.isEmpty(userId))
                {
                    this.clickTabPositionNoLogin = 3;
                    // Only the mine tab sets logoutOption, so a cancelled login started from it
                    // sends onResume back to the home tab.
                    SPUtil.putBooleanForDefault("logoutOption", true);
                    goActivityForResult(null, LoginActivity.class, 1000);
                }
                else
                {
                    switchTabPosition(3);
                }
                break;
            case R.id.categoryTab:
                switchTabPosition(1);
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for logout: it records the logout and returns to the home tab.
     */
    public void logoutTabPosition()
    {
        this.currentOptLogout = true;
        switchTabPosition(0);
    }

    /**
     * Positions 2 and up need a stored userId; without one the position is forced to 0 and login
     * is started. E.g. switchTabPosition(3) while logged out checks the home tab and opens
     * LoginActivity with request 1000. Throws IllegalArgumentException when the tab row is empty
     * or the position is not below its child count.
     */
    public void switchTabPosition(int position)
    {
        String userId = SPUtil.getStringForDefault("userId");
        if (position >= 2 && StringUtils.isEmpty(userId))
        {
            position = 0;
            goActivityForResult(null, LoginActivity.class, 1000);
        }

        int childCount = mainViewGroup.getChildCount();
        if (childCount <= 0)
        {
            throw new IllegalArgumentException("native view's child count can not be less than 0!");
        }
        if (position >= childCount)
        {
            throw new IllegalArgumentException("native view's child index can not be greater than childCount!");
        }

        MainTabView tabView;
        for (int i = 0; i < childCount; i++)
        {
            // Every child of the tab row is cast to MainTabView, so the layout must hold only
            // tabs; exactly one ends up checked.
            tabView = (MainTabView) mainViewGroup.getChildAt(i);
            if (position == i)
            {
                tabView.setCheckedIndex(true);
            }
            else
            {
                tabView.setCheckedIndex(false);
            }
        }

        currentTabPosition = position;
        homeViewPager.setCurrentItem(position, false);
        // Calls onHiddenChanged(true) on the adapter's fragment for this position after the pager
        // has moved.
        pagerAdapter.getItem(position).onHiddenChanged(true);
        // The shop-car page is told to reload through the bus each time it is selected.
        if (position == 2)
        {
            BusManager.getBus().post(new RefreshShopCarEvent());
        }
    }

    @Override
    protected boolean isRegisterEvent()
    {
        return true;
    }

    /**
     * Bus handler: a PayEvent only triggers a cart refresh while the shop-car tab is showing, and
     * an AddCarEvent asks the presenter for a new cart count. Other events are ignored.
     */
    @Subscribe
    public void MainEvent(IEvent event)
    {
        if (event instanceof PayEvent)
        {
            if (currentTabPosition == 2)
            {
                BusManager.getBus().post(new RefreshShopCarEvent());
            }
        }
        else if (event instanceof AddCarEvent)
        {
            mPresenter.getShopCartCount();
        }
    }

    @Override
    protected boolean canSlideClose()
    {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that carries data and ScanCodeActivity.SCAN_RESULT_CODE shows the scanned
        // text, whatever the request code.
        if (data != null && resultCode == ScanCodeActivity.SCAN_RESULT_CODE)
        {
            String result = data.getStringExtra("scanResult");
            ToastUitls.show(result);
        }

        // Login round trip: on success logoutOption is cleared before switching, so onResume does
        // not redirect again, and the tab tapped before login opens. Any other result re-selects
        // currentTabPosition, which is 0 if switchTabPosition had redirected.
        if (requestCode == 1000)
        {
            if (resultCode == RESULT_OK)
            {
                SPUtil.putBooleanForDefault("logoutOption", false);
                switchTabPosition(this.clickTabPositionNoLogin);
            }
            else
            {
                switchTabPosition(this.currentTabPosition);
            }
        }
    }

    @Override
    public void openBrowser(String url)
    {
        // Opens the URL with ACTION_VIEW. A failure, such as no app able to handle it, is only
        // printed, so nothing is thrown to the caller.
        try
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshShopCarCount(int count)
    {
        // Stored as a string so that onResume can restore the badge when the activity comes back.
        SPUtil.putStringForDefault("shopCarCount", String.valueOf(count));
        shopCarTab.setMsgCount(count);
    }
}
