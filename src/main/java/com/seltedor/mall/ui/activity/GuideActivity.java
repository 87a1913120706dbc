/*
 * Shows the first-run guide pages with a three-second countdown label that then turns into a skip
 * button, and finally opens MainActivity. initAction writes app_user_guide_show as false to
 * AppConfig. The pager scrolls by itself, and selecting page index 2 stops the scrolling and calls
 * goMainPage, which opens MainActivity after a delay. A tap on the label once it shows its final
 * text cancels the timer and opens MainActivity at once; onDestroy cancels any timer that is still
 * set.
 */
package com.seltedor.mall.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.GuideUltraPagerAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.GuideContract;
import com.seltedor.mall.presenter.GuidePresenter;
import com.seltedor.mall.utils.AppConfig;
import com.seltedor.mall.utils.statusbar.Eyes;
import com.tmall.ultraviewpager.UltraViewPager;

public class GuideActivity extends BaseRxDisposableActivity<GuideActivity, GuidePresenter> implements GuideContract.IGuide {
    @BindView(R.id.ultraViewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.textViewTime)
    TextView textViewTime;

    private GuideUltraPagerAdapter mGuideUltraPagerAdapter;
    private CountDownTimer mCountDownTimer;
    private String mTimeHint;
    /**
     * Whole seconds left; a byte is enough because the countdown never goes above 3.
     */
    private byte mTimeLeft;

    @Override
    protected void initData() {

        mTimeHint = getResources().getString(R.string.timer_seconds_default);
        // With 3100 ms and 1000 ms ticks, the ticks fall near 3100, 2100 and 1100 ms left and show
        // 3, 2 and 1 after integer division. The extra 100 ms keeps the first tick from rounding
        // down to 2.
        mCountDownTimer = new CountDownTimer(3100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeHint = getResources().getString(R.string.timer_seconds_default);
                mTimeLeft = (byte) (millisUntilFinished / 1000);
                textViewTime.setText(String.format(mTimeHint, mTimeLeft));
            }

            @Override
            public void onFinish() {

                // The label switches to the exact text that clickTime checks for, which is what
                // turns it into a skip button.
                textViewTime.setText("跳过");
            }
        };
        mCountDownTimer.start();



    }

    @Override
    protected int initContentView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        Eyes.setStatusBarLightMode(this,0,true);


        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        mGuideUltraPagerAdapter = new GuideUltraPagerAdapter(this);
        ultraViewpager.setAdapter(mGuideUltraPagerAdapter);
        ultraViewpager.initIndicator();
        ultraViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#ab2b2b"))
                .setNormalColor(Color.parseColor("#FFFFFF"))
                .setMargin(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics()))
                .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics()))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, mContext.getResources().getDisplayMetrics()));
        //设置indicator的对齐方式
       ultraViewpager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        //构造indicator，放在最后
        ultraViewpager.getIndicator().build();
        //设置时间间隔
       ultraViewpager.setAutoScroll(2000);
        // With no infinite loop, auto-scroll moves forward every 2000 ms until it reaches the page
        // that triggers goMainPage.
        ultraViewpager.setInfiniteLoop(false);

        ultraViewpager.setOffscreenPageLimit(mGuideUltraPagerAdapter.getCount());

        ultraViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Auto-scroll is stopped before the delayed jump, so the pager does not keep
                // moving while it waits.
                if(position==2){
                    ultraViewpager.disableAutoScroll();
                    goMainPage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void initAction() {
        AppConfig.getInstance(KernelApplication.getAppContext()).set("app_user_guide_show", "false" );
    }

    @Override
    protected GuidePresenter createPresenter() {
        return new GuidePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @OnClick(R.id.textViewTime)
    void clickTime() {


        // Until the countdown ends, the label holds the seconds text, so taps do nothing. The
        // timer is cancelled and set to null, so onDestroy skips it.
        if (textViewTime.getText().toString().equals("跳过")) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer=null;
            }
            ultraViewpager.disableAutoScroll();
            goActivity(null, MainActivity.class);
            finish();
        }

    }


    @Override
    public void goMainPage() {
        // A skip during the 2 s delay has already opened MainActivity and finished this screen.
        textViewTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                goActivity(null, MainActivity.class);
                finish();
            }
        },2000);
    }
}
