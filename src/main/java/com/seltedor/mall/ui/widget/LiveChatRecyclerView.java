/*
 * RecyclerView subclass that adds no behaviour. It only passes each of the three standard view
 * constructors through, so it can be declared in XML layouts by its own class name.
 */
package com.seltedor.mall.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LiveChatRecyclerView extends RecyclerView {
    public LiveChatRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LiveChatRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
