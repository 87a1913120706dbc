/*
 * Represents the footer's three states by toggling one progress bar and one text view. isError
 * records whether the error state is the current one. The whole footer is clickable, but a tap
 * acts only in the error state and only when a CustomRefreshView with a listener is attached. It
 * then switches back to loading and asks that listener for more.
 */
package com.seltedor.mall.ui.view.refreshview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

/**
 * The default footer: a spinner with "加载中...", "已加载全部" when there is no more, and an error
 * text that loads again when tapped.
 */
public class SimpleFooterView extends BaseFooterView implements View.OnClickListener {

    private final ProgressBar progressBar;
    private final TextView textView;
    private boolean isError;

    public SimpleFooterView(Context context) {
        super(context);
        // Uses RecyclerView.LayoutParams because the footer is added as a full-width list item
        // whose height wraps its content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.footer_view, this);
        progressBar = findViewById(R.id.footer_view_progressbar);
        textView = findViewById(R.id.footer_view_tv);
        setOnClickListener(this);
        // The footer starts out in the loading state.
        onLoadingMore();
    }

    @Override
    public void onLoadingMore() {
        // Leaving the error state clears isError, so taps do nothing until onError runs again.
        isError = false;
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("加载中...");
    }

    @Override
    public void onNoMore() {
        isError = false;
        progressBar.setVisibility(View.GONE);
        textView.setText("已加载全部");
    }

    @Override
    public void onError() {
        isError = true;
        progressBar.setVisibility(View.GONE);
        textView.setText("加载失败，点击重试");
    }

    @Override
    public void onClick(View v) {
        // refreshView is set through setCustomRefreshView and may still be null here, so it is
        // checked before use.
        if (isError && refreshView != null && refreshView.mListener != null) {
            // The footer switches to loading before the listener call, which makes a second tap
            // during the retry a no-op.
            onLoadingMore();
            refreshView.mListener.onLoadMore();
        }
    }
}
