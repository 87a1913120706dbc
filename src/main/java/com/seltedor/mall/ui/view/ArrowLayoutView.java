/*
 * Builds a single row with an optional left icon, a title, a value text and an optional right
 * arrow, inflated into this RelativeLayout and configured once from XML attributes in initView.
 * The three constructors chain down to the three-argument one, so every creation path inflates the
 * layout and applies the attributes. Afterwards the public setters only change the title text, the
 * value text or the value's right-side drawable.
 */
package com.seltedor.mall.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltedor.mall.R;
import com.seltedor.mall.utils.PhoneUtil;

/**
 * 右侧带箭头的单个item布局
 **/
public class ArrowLayoutView extends RelativeLayout {
    private Context mContext;
    private TextView tv_value,tv_tag;
    private ImageView iv_icon, iv_arrow;

    public ArrowLayoutView(Context context) {
        this(context, null);
    }

    public ArrowLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }


    /**
     * 初始化页面
     */
    private void initView(AttributeSet attrs) {
        // Inflates with this as parent and attaches the children, so the findViewById calls below
        // search this view's own subtree and must come after the inflate.
        LayoutInflater.from(mContext).inflate(R.layout.view_arrow_layout, this);
        iv_icon = findViewById(R.id.iv_arrow_icon);
        iv_arrow = findViewById(R.id.iv_arrow);

        tv_tag = findViewById(R.id.tv_tag);
        tv_value = findViewById(R.id.tv_value);

        //获取属性值
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ArrowLayoutAttrs);
        //图片资源
        int iconRes = typedArray.getResourceId(0, R.drawable.ic_launcher);
        //标题文本
        String tagStr = typedArray.getString(3);
        //内容文本
        String valueStr = typedArray.getString(9);
        //提示文本
        String valueHintStr = typedArray.getString(8);
        //标题字体大小
        int tagSize = typedArray.getInt(5, 15);
        //内容文本字体大小
        int valueSize = typedArray.getInt(11, 15);
        //是否show icon
        boolean icon = typedArray.getBoolean(2, true);
        //是否show 箭头
        boolean arrow = typedArray.getBoolean(1, true);
        //标题字体颜色
        int tagColor = typedArray.getColor(4, getResources().getColor(R.color.text_app_light_color));
        //内容字体颜色
        int valueColor = typedArray.getColor(10, getResources().getColor(R.color.text_app_light_color));
        //提示文本字体颜色
        int valueColorHint = typedArray.getColor(7, getResources().getColor(R.color.text_value_blank_color));
        //edittext 对齐方式默认 left
        int editGravity = typedArray.getInt(6, 2);
        //回收typedArray
        typedArray.recycle();
        //设置icon
        if (icon) {
            iv_icon.setVisibility(VISIBLE);
            iv_icon.setImageResource(iconRes);
        } else {
            iv_icon.setVisibility(GONE);
        }
        //设置箭头
        if (arrow) {
            iv_arrow.setVisibility(VISIBLE);
            // The value's right margin leaves 5dp beside the visible arrow, or 15dp from the edge
            // when the arrow is gone; the LayoutParams object is edited in place during
            // construction, before the first layout pass reads it.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) tv_value.getLayoutParams();
            layoutParams.rightMargin = PhoneUtil.dip2px(mContext,5);
        } else {
            iv_arrow.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) tv_value.getLayoutParams();
            layoutParams.rightMargin = PhoneUtil.dip2px(mContext,15);
        }
        //设置标题
        tv_tag.setTextColor(tagColor);
        // setTextSize with a bare number uses sp units, so the attribute's integer (default 15) is
        // a size in sp.
        tv_tag.setTextSize(tagSize);
        // An empty or missing title attribute keeps whatever text the inflated layout already
        // gives the title.
        if (!TextUtils.isEmpty(tagStr))
            tv_tag.setText(tagStr);

        //设置内容
        tv_value.setTextColor(valueColor);
        tv_value.setHintTextColor(valueColorHint);
        tv_value.setTextSize(valueSize);
        if (!TextUtils.isEmpty(valueStr))
            tv_value.setText(valueStr);
        if (!TextUtils.isEmpty(valueHintStr))
            tv_value.setHint(valueHintStr);
        //数字1-3分别对应 center,left,right
        switch (editGravity) {
            // The gravity attribute defaults to 2, giving left alignment; any value outside 1 to 3
            // leaves the layout's own gravity unchanged.
            case 1:
                tv_value.setGravity(Gravity.CENTER);
                break;
            case 2:
                tv_value.setGravity(Gravity.LEFT);
                break;
            case 3:
                tv_value.setGravity(Gravity.RIGHT);
                break;
        }
    }

    /**
     * 设置标题文本
     */
    public void setTagText(String content) {
        tv_tag.setText(content);
    }

    /**
     * 设置内容文本
     */
    public void setValueText(String content) {
        tv_value.setText(content);
    }

    /**
     * 获取内容文本
     */
    public String getValueText() {
        // Returns the set or entered value text, never its hint, as a plain String.
        return tv_value.getText().toString();
    }

    /**
     * 设置内容右侧图片
     */
    public void setValueTextDrawable(int drawableId) {
        // A positive id shows the value view and draws that image at its right edge at intrinsic
        // size; zero or a negative id hides the whole value view, text included, until a later
        // positive call makes it visible again.
        if(drawableId>0){
            tv_value.setVisibility(View.VISIBLE);
            tv_value.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(drawableId),null);
        }else {
            tv_value.setVisibility(View.GONE);
        }
    }
}
