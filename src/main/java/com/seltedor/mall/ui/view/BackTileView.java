/*
 * Provides a title bar: it inflates its layout into itself, keeps references to the back area,
 * title, ok text and icon, and expand controls, and wires the back area to close the hosting
 * screen. Every constructor runs initView, which looks up the children, attaches the back action
 * and sets up touch delegates for the ok text and expand icon; callers then use the setters to
 * fill the title and reveal right-side controls.
 */
package com.seltedor.mall.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltedor.mall.R;
import com.seltedor.mall.utils.ActivityUtils;
import com.seltedor.mall.utils.TouchUtil;

public class BackTileView extends FrameLayout {
    private ImageView iv_back;
    private TextView tv_back, title_text, tv_ok, tv_expand;
    private ImageView iv_ok,iv_expand;
    private RelativeLayout rightView,rl_rightView;
    private Context mContext;
    private LinearLayout backView;
    private View.OnClickListener backListener;
    private TitleStatusBarView rootView;

    public BackTileView(Context context) {
        super(context);
        initView(context);
    }

    public BackTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BackTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(final Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_back_title_view, this, true);
        rootView = view.findViewById(R.id.title_root_view);
        backView = view.findViewById(R.id.backView);
        rightView = view.findViewById(R.id.rightView);
        rl_rightView = view.findViewById(R.id.rl_rightView);
        iv_back = view.findViewById(R.id.iv_back);
        tv_back = view.findViewById(R.id.tv_back);
        title_text = view.findViewById(R.id.title_text);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_expand = view.findViewById(R.id.tv_expand);
        iv_ok = view.findViewById(R.id.iv_ok);
        iv_expand = view.findViewById(R.id.iv_expand);
        initAction(context);
        TouchUtil.createTouchDelegate(tv_ok, 15);
        TouchUtil.createTouchDelegate(iv_expand, 15);
    }

    private void initAction(final Context context) {
        // The context is cast to Activity only when the back area is tapped, so this view must be
        // created with an Activity context; any other context makes the click throw
        // ClassCastException.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //finish当前activity
                ActivityUtils.finishActivity((Activity) context);
            }
        });
    }

    public void setTitleText(String title) {
        //设置文字标题
        title_text.setText(title);
    }

    public void setTitleText(int stringId) {
        //设置文字标题
        title_text.setText(mContext.getString(stringId));
    }

    public void setTitleTextColor(int recourseId) {
        //设置标题文字颜色
        title_text.setTextColor(getResources().getColor(recourseId));
    }

    /**
     * A color of 0 is treated as no color and falls back to the red resource, so fully transparent
     * (0) cannot be set through this method; any other value is applied as an ARGB color value,
     * not a resource id.
     */
    public void setRootViewBackground(int color) {
        //设置root view 背景
        if (color == 0) {
            rootView.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else {
            rootView.setBackgroundColor(color);
        }
    }

    public void setBackText(String title) {
        //设置返回文字
        backView.setVisibility(View.VISIBLE);
        // With an empty or null title the back area is still shown but keeps its icon; a non-empty
        // title replaces the icon with the text.
        if (!TextUtils.isEmpty(title)) {
            iv_back.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setText(title);
        }
    }

    /**
     * The listener goes only on the back icon while backView keeps its finishing listener, so taps
     * on the icon reach this listener and taps elsewhere in the back area still finish the screen;
     * a null listener leaves the icon unchanged.
     */
    public void setBackListener(View.OnClickListener listener) {
        //设置返回图标点击事件
        if (listener != null) {
            iv_back.setOnClickListener(listener);
        }
    }

    public void setShowBack(boolean isShow) {
        //是否显示返回区域
        if (isShow) {
            backView.setVisibility(View.VISIBLE);
        } else {
            backView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows rightView and the ok text; a null listener keeps any listener set earlier.
     */
    public void setOkText(String title, View.OnClickListener listener) {
        //设置ok 文字
        rightView.setVisibility(View.VISIBLE);
        tv_ok.setVisibility(View.VISIBLE);
        tv_ok.setText(title);
        if (listener != null) {
            tv_ok.setOnClickListener(listener);
        }
    }

    public void setOkText(int title, View.OnClickListener listener) {
        //设置ok 文字
        rightView.setVisibility(View.VISIBLE);
        tv_ok.setVisibility(View.VISIBLE);
        tv_ok.setText(mContext.getString(title));
        if (listener != null) {
            tv_ok.setOnClickListener(listener);
        }
    }

    /**
     * The icon sits in rl_rightView, a different container from the one setOkText reveals, so the
     * text and icon variants are shown independently.
     */
    public void setOkIcon(int recouseId, View.OnClickListener listener) {
        //设置ok icon
        rl_rightView.setVisibility(View.VISIBLE);
        iv_ok.setVisibility(View.VISIBLE);
        iv_ok.setImageResource(recouseId);
        if (listener != null) {
            iv_ok.setOnClickListener(listener);
        }
    }

    /**
     * Only changes the text and listener; unlike setExpandIcon it does not make tv_expand or
     * rightView visible.
     */
    public void setExpandText(String text,OnClickListener listener){
        tv_expand.setText(text);
        if(listener!=null){
            tv_expand.setOnClickListener(listener);
        }
    }

    public void setExpandText(int stringId,OnClickListener listener){
        tv_expand.setText(mContext.getString(stringId));
        if(listener!=null){
            tv_expand.setOnClickListener(listener);
        }
    }

    public void setExpandIcon(int icon,OnClickListener listener){
        // Clears the text so only the drawable shows; the icon is applied as a background, so it
        // is stretched to the view's size.
        tv_expand.setText("");
        rightView.setVisibility(View.VISIBLE);
        tv_expand.setVisibility(View.VISIBLE);
        tv_expand.setBackgroundResource(icon);
        if(listener!=null){
            tv_expand.setOnClickListener(listener);
        }
    }
}
