/*
 * Shows a full-width dialog pinned to the bottom of the screen, with one wheel from which the user
 * picks a single string. The constructor already inflates the layout and binds the views. Callers
 * then chain refreshData to supply the options and may set a title and a default position. The
 * selected index lives in mChoicePositon, which changes when a scroll ends or when setCurrentItem
 * is called. Save passes the string at that index to the OnWheelChooseListener and dismisses;
 * onDestroy releases the bindings.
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
import com.seltedor.mall.ui.widget.wheel.ArrayWheelAdapter;
import com.seltedor.mall.ui.widget.wheel.OnWheelScrollListener;
import com.seltedor.mall.ui.widget.wheel.WheelView;

public class WheelSingleTimeDialog extends Dialog {


    private Context mContext;

    public WheelSingleTimeDialog(@NonNull Context context) {
        // Theme id 0 lets Dialog fall back to the default dialog theme of the context.
        this(context, 0);
    }

    public WheelSingleTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // initView runs inside the constructor, so the bound views already exist when any chained
        // setter is called.
        initView();
    }

    private Unbinder unbinder;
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


    private String[] mDataSource;
    // 记录当前选中的位置
    private int mChoicePositon;
    private ArrayWheelAdapter<String> mTypeAdapter;
    private String mTitle;

    protected void initView() {
        setContentView(R.layout.wheel_single_dialog);
        // Binding must come after setContentView, since the fields are looked up in the inflated
        // content.
        unbinder = ButterKnife.bind(this);
        WindowManager windowManager = getWindow().getWindowManager();

        @SuppressWarnings("deprecation")
        Display mDisplay = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 窗体的宽度，占满屏幕宽
        params.width = mDisplay.getWidth();
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        // 用于设置width、height的比例
        params.horizontalMargin = 0f;
        params.verticalMargin = 0f;
        // With no window background, only the inflated layout itself is drawn.
        getWindow().setBackgroundDrawable(null);
        // 定义显示时的动画
        getWindow().setWindowAnimations(R.style.bottom_anim);
        getWindow().setAttributes(params);
        // 窗体的位置，取值：top/bottom/left/right/fill/center
        // 水平位置可搭配：left/right
        // 垂直位置可搭配：top/bottom
        getWindow().setGravity(Gravity.BOTTOM);

        // Five rows are visible, and the wheel stops at both ends instead of wrapping around.
        wheelViewCategory.setVisibleItems(5);
        wheelViewCategory.setCyclic(false);

        wheelViewCategory.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                //  滚动结束后监听当前滑轮的位置
                mChoicePositon = wheelViewCategory.getCurrentItem();
            }
        });

    }

    public WheelSingleTimeDialog refreshData(String[] dataSource) {
        mDataSource = dataSource;

        mTypeAdapter = new ArrayWheelAdapter<>(mDataSource);
        // Each call replaces the adapter; clickSave later indexes this same array.
        wheelViewCategory.setAdapter(mTypeAdapter);

        return this;
    }

    //设置标题
    public WheelSingleTimeDialog setTitle(String title) {
        textViewTitle.setText(title);
        return this;
    }

    //设置默认位置
    public WheelSingleTimeDialog setCurrentItem(int currentPosition) {
        wheelViewCategory.setCurrentItem(currentPosition);
        // Stored here as well, so saving without touching the wheel returns this default.
        mChoicePositon = currentPosition;
        return this;
    }
    @OnClick(R.id.textViewCancle)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.textViewSave)
    void clickSave() {
        // mChoicePositon starts at 0, so with no scroll and no setCurrentItem the first option is
        // returned; refreshData must have supplied the array before this runs.
        if (listener != null)
            listener.onConfirm(mDataSource[mChoicePositon]);
        dismiss();
    }

    public void onDestroy() {
        // Releases the bound view fields; call it only once, after the dialog is no longer used.
        unbinder.unbind();
    }

    private OnWheelChooseListener listener;


    public void setOnWheelChooseListener(OnWheelChooseListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the chosen string itself, not its index.
     */
    public interface OnWheelChooseListener {
        void onConfirm(String value);
    }

}
