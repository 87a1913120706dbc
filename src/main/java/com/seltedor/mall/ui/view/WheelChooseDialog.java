/*
 * Bottom-aligned, full-width dialog with two linked wheels: the left lists categories from a
 * CategoryDataBean, the right the subcategories of the left's current item. refreshData must
 * supply that bean before the left wheel is scrolled, because a finished left scroll reloads the
 * right wheel from it and resets the right pick to 0. The two indices sit in fields and go to
 * OnWheelChooseListener when save is tapped; onDestroy releases the view bindings.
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
import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.ui.widget.wheel.ArrayWheelAdapter;
import com.seltedor.mall.ui.widget.wheel.OnWheelScrollListener;
import com.seltedor.mall.ui.widget.wheel.WheelView;

import java.util.List;

public class WheelChooseDialog extends Dialog {

    private Context mContext;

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

    private String mTitle;
    private String[] mDataSource;

    /**
     * Left wheel index, updated when a left scroll ends or through setCurrentItem.
     */
    private int mChoicePositon;
    /**
     * Right wheel index; reset to 0 whenever the right wheel gets new data.
     */
    private int rightChoicePositon;
    private OnWheelChooseListener listener;
    private ArrayWheelAdapter<String> mTypeAdapter;
    private ArrayWheelAdapter<String> mCategorySecondAdapter;
    private CategoryDataBean mCategoryDataBean;
    private Unbinder unbinder;


    public WheelChooseDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog fall back to its default theme.
        this(context, 0);
    }

    public WheelChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    protected void initView() {
        setContentView(R.layout.customer_wheel_type_dialog);
        // Binding must come after setContentView so the required views exist; a missing view makes
        // bind throw.
        unbinder = ButterKnife.bind(this);
        //为获取屏幕宽、高
        WindowManager m = getWindow().getWindowManager();
        Display mDisplay = m.getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //宽度设置为屏幕宽度
        p.width = mDisplay.getWidth();
        //设置background的透明度
        p.alpha = 1.0f;
        //背景的灰度
        p.dimAmount = 0.5f;
        p.horizontalMargin = 0f;
        p.verticalMargin = 0f;
        getWindow().setBackgroundDrawable(null);
        getWindow().setWindowAnimations(R.style.bottom_anim);
        getWindow().setAttributes(p);
        //设置弹出窗口显示的位置
        getWindow().setGravity(Gravity.BOTTOM);

        wheelViewCategory.setVisibleItems(5);
        wheelViewCategory.setCyclic(false);
        wheelViewCategory.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The index is read only when scrolling stops, so positions passed on the way
                // never reload the right wheel; the lookup reads mCategoryDataBean, so refreshData
                // must already have supplied data.
                mChoicePositon = wheelViewCategory.getCurrentItem();
                setCatgorySecondData(mCategoryDataBean.getSubCategoryWheel(mChoicePositon));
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
                rightChoicePositon = wheelViewCategorySecond.getCurrentItem();
            }
        });
    }

    /**
     * 用分类数据填充左侧滚轮，右侧滚轮显示第一个分类的子分类
     * @param categoryDataBean
     * @return
     */
    public WheelChooseDialog refreshData(CategoryDataBean categoryDataBean) {
        // A null bean is still stored, and both wheels keep their earlier adapters.
        this.mCategoryDataBean = categoryDataBean;
        if (mCategoryDataBean != null) {
            String[] dateSource = mCategoryDataBean.getCategoryWheel().toArray(new String[0]);
            mTypeAdapter = new ArrayWheelAdapter<>(dateSource);
            wheelViewCategory.setAdapter(mTypeAdapter);
            setCatgorySecondData(this.mCategoryDataBean.getSubCategoryWheel(0));
        }
        return this;
    }

    /**
     * 设置右侧滚轮的子分类数据并选中第一项
     * @param list
     * @return
     */
    public WheelChooseDialog setCatgorySecondData(List<String> list) {
        // A null list leaves the right wheel and rightChoicePositon unchanged.
        if (list != null) {
            String[] mResource = list.toArray(new String[0]);
            mCategorySecondAdapter = new ArrayWheelAdapter<>(mResource);
            wheelViewCategorySecond.setAdapter(mCategorySecondAdapter);
            wheelViewCategorySecond.setCurrentItem(0);
            rightChoicePositon = 0;
        }
        return this;
    }

    /**
     * Taking a String makes this an overload of Dialog.setTitle(CharSequence), not an override; it
     * fills the layout's title view rather than the window title and returns this for chaining.
     */
    public WheelChooseDialog setTitle(String title) {
        textViewTitle.setText(title);
        return this;
    }

    /**
     * Sets the left wheel and reloads the right wheel's subcategories for the new position.
     */
    public WheelChooseDialog setCurrentItem(int chooicePosition) {
        // With no bean from refreshData yet, the left index is still stored but the right wheel
        // keeps its current content.
        wheelViewCategory.setCurrentItem(chooicePosition);
        mChoicePositon = chooicePosition;
        if (mCategoryDataBean != null) {
            setCatgorySecondData(mCategoryDataBean.getSubCategoryWheel(chooicePosition));
        }
        return this;
    }

    @OnClick(R.id.textViewCancle)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.textViewSave)
    void clickSave() {
        // Reports the last stored indices, e.g. (2, 0) once the left wheel settles on item 2,
        // since that reload resets the right pick; the dialog closes even with no listener set.
        if (listener != null) {
            listener.onConfirm(mChoicePositon,rightChoicePositon);
        }
        dismiss();
    }

    public void onDestroy() {
        // Call at most once: a second unbind throws IllegalStateException from the binding.
        unbinder.unbind();
    }

    public void setOnWheelChooseListener(OnWheelChooseListener listener) {
        this.listener = listener;
    }

    public interface OnWheelChooseListener {
        void onConfirm(int position, int rightPosition);
    }


}
