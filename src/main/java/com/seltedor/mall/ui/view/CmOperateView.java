/*
 * Displays a status label: the text is read from its styled attribute before the layout is
 * inflated into this FrameLayout, then put into the label view.
 */
package com.seltedor.mall.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltedor.mall.R;

// 通用状态操作（只用作状态显示，无业务逻辑）
public class CmOperateView extends FrameLayout {

    private String text;
    private TextView mActionText;
    private ImageView mActionBg;

    public CmOperateView(@NonNull Context context) {
        this(context, null);
    }

    public CmOperateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Index 0 reads the styleable's first attribute by position; the text is kept in a field
        // so it lasts until the label view exists after inflation.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CmOperateView);
        if (typedArray != null) {
            text = typedArray.getString(0);
            typedArray.recycle();
        }
        View.inflate(context, R.layout.view_common_action, this);
        mActionBg = findViewById(R.id.mActionBg);
        mActionText = findViewById(R.id.mActionText);
        // When the attribute is missing, text is null and the label shows empty text.
        mActionText.setText(text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
