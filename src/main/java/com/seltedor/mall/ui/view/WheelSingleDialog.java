/*
 * A bottom-anchored dialog with a single picker wheel filled with category names from a
 * LiveCategoryListBean. The selected index is stored in mChoicePositon, either when a scroll
 * finishes or through setCurrentItem, and Save passes it to OnWheelChooseListener.onConfirm before
 * closing. Window setup and wheel style match the city dialog: full display width, half dim,
 * bottom animation, five non-cyclic rows.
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
import com.seltedor.mall.model.bean.LiveCategoryListBean;
import com.seltedor.mall.ui.widget.wheel.ArrayWheelAdapter;
import com.seltedor.mall.ui.widget.wheel.OnWheelScrollListener;
import com.seltedor.mall.ui.widget.wheel.WheelView;

public class WheelSingleDialog extends Dialog {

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

    private Unbinder unbinder;

    private String mTitle;

    private ArrayWheelAdapter<String> mTypeAdapter;
    private OnWheelChooseListener listener;
    private LiveCategoryListBean categoryListBean;
    private Context mContext;

    private ArrayWheelAdapter<String> mCategorySecondAdapter;

    private String[] mDataSource;

    /**
     * Starts at 0, so a save without any scroll or setCurrentItem reports the first entry.
     */
    private int mChoicePositon;

    public WheelSingleDialog(@NonNull Context context) {
        this(context, 0);
    }

    public WheelSingleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    /**
     * Called from the constructor. ButterKnife binding comes first, because the window setup and
     * the wheel listener use the bound fields.
     */
    protected void initView() {
        setContentView(R.layout.wheel_single_dialog);
        unbinder = ButterKnife.bind(this);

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

        wheelViewCategory.setVisibleItems(5);
        wheelViewCategory.setCyclic(false);
        wheelViewCategory.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Updated only when a scroll finishes.
                mChoicePositon = wheelViewCategory.getCurrentItem();
            }
        });


    }


    /**
     * Replaces the wheel's adapter with the bean's category names. mChoicePositon keeps its
     * previous value here. A null bean leaves the wheel unchanged.
     */
    public WheelSingleDialog refreshData(LiveCategoryListBean categoryDataBean) {
        this.categoryListBean = categoryDataBean;

        if (categoryListBean != null) {
            String[] mResource = (String[]) categoryListBean.getCategoryWheel().toArray(new String[0]);
            mTypeAdapter = new ArrayWheelAdapter<>(mResource);
            wheelViewCategory.setAdapter(mTypeAdapter);
        }

        return this;
    }


    public WheelSingleDialog setTitle(String title) {
        textViewTitle.setText(title);
        return this;
    }

    /**
     * Moves the wheel and the stored index together, so save reports this index even if the user
     * never scrolls.
     */
    public WheelSingleDialog setCurrentItem(int index) {
        wheelViewCategory.setCurrentItem(index);
        mChoicePositon = index;
        return this;
    }


    @OnClick(R.id.textViewCancle)
    void clickCancel() {
        dismiss();
    }

    /**
     * No validation happens here. The current index is sent whenever a listener is set, and the
     * dialog always closes.
     */
    @OnClick(R.id.textViewSave)
    void clickSave() {
        if (listener != null) {
            listener.onConfirm(mChoicePositon);
        }

        dismiss();
    }


    /**
     * Clears the bound fields and click listeners. A second call throws IllegalStateException.
     */
    public void onDestroy() {
        unbinder.unbind();
    }


    public interface OnWheelChooseListener {
        void onConfirm(int position);
    }

    public void setOnWheelChooseListener(OnWheelChooseListener listener) {
        this.listener = listener;
    }
}
