/*
 * A bottom-anchored dialog offering up to three linked picker wheels (province, city, area) filled
 * from an AddressDataBean. The wheels cascade: when the first wheel settles, the second is rebuilt
 * for that province, and when the second settles, the third is rebuilt for that city. showType (1,
 * 2 or 3) decides how many wheels are shown and how far the cascade runs. The intended order is
 * setShowThreeWheel, then refreshData, then show. On save, the three selected indices are checked
 * against showType and passed to OnWheelChooseListener.onConfirm.
 */
package com.seltedor.mall.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.AddressDataBean;
import com.seltedor.mall.ui.widget.wheel.ArrayWheelAdapter;
import com.seltedor.mall.ui.widget.wheel.OnWheelScrollListener;
import com.seltedor.mall.ui.widget.wheel.WheelView;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.ToastUitls;

public class WheelCityDialog extends Dialog {

    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewSave)
    TextView textViewSave;
    @BindView(R.id.relHeader)
    RelativeLayout relHeader;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.wheelViewCategory)
    WheelView wheelViewCategory;
    @BindView(R.id.linearLayoutWheel)
    LinearLayout linearLayoutWheel;
    @BindView(R.id.wheelViewCategorySecond)
    WheelView wheelViewCategorySecond;
    @BindView(R.id.wheelViewCategoryThree)
    WheelView wheelViewCategoryThree;

    private Unbinder unbinder;

    /**
     * Selected index on each wheel. -1 means that level has no entry to choose, for example a
     * province with no cities. These are the values passed to onConfirm.
     */
    private int firstLevelPosition = 0;
    private int secondLevelPosition = -1;
    private int threeLevelPosition = -1;

    private ArrayWheelAdapter<String> mTypeAdapter;
    private OnWheelChooseListener listener;
    private AddressDataBean addressDataBean;
    private Context mContext;

    //显示的类型，不同类型界面联动不同
    private int showType = 2;

    /**
     * Replaced with a new adapter whenever a wheel's data changes; they are never updated in
     * place.
     */
    private ArrayWheelAdapter<String> mCategorySecondAdapter;
    private ArrayWheelAdapter<String> mCategoryThreeAdapter;

    public WheelCityDialog(@NonNull Context context) {
        this(context, 0);
    }

    public WheelCityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    /**
     * Runs from the constructor. Views must be bound first, because the window setup and the
     * scroll listeners below use the bound fields.
     */
    protected void initView() {
        setContentView(R.layout.city_wheel_type_dialog);
        unbinder = ButterKnife.bind(this);

        // The dialog is as wide as the default display, sits at the bottom, dims the screen behind
        // it by half and uses the bottom_anim window animation.
        WindowManager m = getWindow().getWindowManager();
        Display mDisplay = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = mDisplay.getWidth();
        p.alpha = 1.0f;
        p.dimAmount = 0.5f;
        p.horizontalMargin = 0;
        p.verticalMargin = 0;
        getWindow().setBackgroundDrawable(null);
        getWindow().setWindowAnimations(R.style.bottom_anim);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);

        // Each wheel shows five rows and stops at its ends instead of wrapping.
        wheelViewCategory.setVisibleItems(5);
        wheelViewCategory.setCyclic(false);
        wheelViewCategory.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Reacts only when scrolling finishes, not on every step, so the cascade runs once
                // per gesture. With showType 1 the second wheel is never refilled.
                firstLevelPosition = wheelViewCategory.getCurrentItem();
                if (showType > 1) {
                    setSecondLevelData();
                }
            }
        });

        wheelViewCategorySecond.setVisibleItems(5);
        wheelViewCategorySecond.setCyclic(false);
        wheelViewCategorySecond.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The third wheel follows the second only in three-wheel mode.
                secondLevelPosition = wheelViewCategorySecond.getCurrentItem();
                if (showType > 2) {
                    setThreeLevelData();
                }
            }
        });

        wheelViewCategoryThree.setVisibleItems(5);
        wheelViewCategoryThree.setCyclic(false);
        wheelViewCategoryThree.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The last level has nothing below it, so only the index is recorded.
                threeLevelPosition = wheelViewCategoryThree.getCurrentItem();
            }
        });
    }


    /**
     * Applies showType to the wheels' visibility, so setShowThreeWheel must be called first. Every
     * wheel is reset to the first province, its first city and that city's first area. For
     * example, with showType 1 both lower wheels are hidden, but their indices are still filled
     * from province 0. A null bean changes only visibility and leaves the old adapters and indices
     * in place.
     */
    public WheelCityDialog refreshData(AddressDataBean addressDataBean) {
        this.addressDataBean = addressDataBean;
        if (showType == 3) {
            wheelViewCategoryThree.setVisibility(View.VISIBLE);
        } else if (showType == 2) {
            wheelViewCategoryThree.setVisibility(View.GONE);
        } else {
            wheelViewCategorySecond.setVisibility(View.GONE);
            wheelViewCategoryThree.setVisibility(View.GONE);
        }

        if (addressDataBean != null) {
            String[] mResourceFirst = (String[]) addressDataBean.getFirstLevel().toArray(new String[0]);
            mTypeAdapter = new ArrayWheelAdapter<>(mResourceFirst);
            wheelViewCategory.setAdapter(mTypeAdapter);
            firstLevelPosition = 0;
            wheelViewCategory.setCurrentItem(0);


            // A null or empty city list is checked here; an empty province list still fails on
            // get(0).
            if (addressDataBean.province.get(0).city != null && addressDataBean.province.get(0).city.size() > 0) {
                String[] mResourceSecond = (String[]) addressDataBean.province.get(0).getCityList().toArray(new String[0]);
                mCategorySecondAdapter = new ArrayWheelAdapter<>(mResourceSecond);
                wheelViewCategorySecond.setAdapter(mCategorySecondAdapter);
                secondLevelPosition = 0;
                // Only the first city's areas are read, to match the second wheel's reset to index
                // 0.
                if (addressDataBean.province.get(0).city.get(0).area.size() > 0) {
                    String[] mResourceThree = (String[]) addressDataBean.province.get(0).city.get(0).getAreaList().toArray(new String[0]);
                    mCategoryThreeAdapter = new ArrayWheelAdapter<>(mResourceThree);
                    wheelViewCategoryThree.setAdapter(mCategoryThreeAdapter);
                    threeLevelPosition = 0;
                } else {
                    // In three-wheel mode this makes save show a toast and return without
                    // confirming.
                    threeLevelPosition = -1;
                }

            } else {
                secondLevelPosition = -1;
            }

        }

        return this;
    }


    /**
     * Called when the first wheel settles. It rebuilds the city wheel for the province at
     * firstLevelPosition and selects its first city, then rebuilds the area wheel from that city.
     * For example, moving to a province with an empty city list leaves the second wheel empty,
     * sets secondLevelPosition to -1 and clears the third wheel.
     */
    private void setSecondLevelData() {
        String[] mResourceSecond = (String[]) addressDataBean.province.get(firstLevelPosition).getCityList().toArray(new String[0]);
        mCategorySecondAdapter = new ArrayWheelAdapter<>(mResourceSecond);
        wheelViewCategorySecond.setAdapter(mCategorySecondAdapter);

        if (addressDataBean.province.get(firstLevelPosition).city.size() > 0) {
            wheelViewCategorySecond.setCurrentItem(0);
            secondLevelPosition = 0;
        } else {
            secondLevelPosition = -1;
        }

        // a province without cities has no first city to read areas from
        if (secondLevelPosition >= 0 && addressDataBean.province.get(firstLevelPosition).city.get(0).area.size() > 0) {
            String[] mResourceThree = (String[]) addressDataBean.province.get(firstLevelPosition).city.get(0).getAreaList().toArray(new String[0]);
            mCategoryThreeAdapter = new ArrayWheelAdapter<>(mResourceThree);
            wheelViewCategoryThree.setAdapter(mCategoryThreeAdapter);
            wheelViewCategoryThree.setCurrentItem(0);
            threeLevelPosition = 0;
        } else {
            // An empty adapter replaces the previous province's areas, so the third wheel never
            // shows entries that its index does not match.
            mCategoryThreeAdapter = new ArrayWheelAdapter<>(new String[0]);
            wheelViewCategoryThree.setAdapter(mCategoryThreeAdapter);
            threeLevelPosition = -1;
        }
    }

    /**
     * Depends on secondLevelPosition being a valid index into the city list of the province at
     * firstLevelPosition. Both values come from the wheels' current items.
     */
    private void setThreeLevelData() {
        String[] mResourceThree = (String[]) addressDataBean.province.get(firstLevelPosition).city.get(secondLevelPosition).getAreaList().toArray(new String[0]);
        mCategoryThreeAdapter = new ArrayWheelAdapter<>(mResourceThree);
        wheelViewCategoryThree.setAdapter(mCategoryThreeAdapter);

        if (addressDataBean.province.get(firstLevelPosition).city.get(secondLevelPosition).area.size() > 0) {
            wheelViewCategoryThree.setCurrentItem(0);
            threeLevelPosition = 0;
        } else {
            threeLevelPosition = -1;
        }

    }


    public WheelCityDialog setTitle(String title) {
        textViewTitle.setText(title);
        return this;
    }


    /**
     * Accepts 1, 2 or 3. The listeners and clickSave read it straight away, but visibility only
     * changes on the next refreshData.
     */
    public WheelCityDialog setShowThreeWheel(int showType) {
        this.showType = showType;
        return this;
    }


    @OnClick(R.id.textViewCancle)
    void clickCancel() {
        dismiss();
    }

    /**
     * Checks the selection only when a listener is set. Without one, the dialog just closes.
     */
    @OnClick(R.id.textViewSave)
    void clickSave() {
        if (listener != null) {
            HLogUtil.i("--firstLevelPosition--" + firstLevelPosition + "--secondLevelPosition--" + secondLevelPosition + "---threeLevelPosition--" + threeLevelPosition);
            // Two-wheel mode needs a second-level entry. Three-wheel mode needs a second- and a
            // third-level entry. Any other showType passes the indices on unchecked, even -1.
            if (this.showType == 2) {
                if (secondLevelPosition < 0) {
                    ToastUitls.show("请选择社区居委会!");
                    return;
                }
            } else if (this.showType == 3) {
                if (secondLevelPosition < 0) {
                    ToastUitls.show("请选择市区!");
                    return;
                } else if (threeLevelPosition < 0) {
                    ToastUitls.show("请选择街道!");
                    return;
                }
            }

            // The indices point into the province list, that province's city list and that city's
            // area list, in that order.
            listener.onConfirm(firstLevelPosition, secondLevelPosition, threeLevelPosition);
        }

        dismiss();
    }



    /**
     * Clears every bound view field and detaches the click listeners. After this, any view access
     * fails, and a second call throws IllegalStateException.
     */
    public void onDestroy() {
        unbinder.unbind();
    }


    /**
     * Gets the three selected indices once validation passes.
     */
    public interface OnWheelChooseListener {
        void onConfirm(int firstLevelPosition, int secondLevelPosition, int threeLevelPosition);
    }

    public void setOnWheelChooseListener(OnWheelChooseListener listener) {
        this.listener = listener;
    }
}
