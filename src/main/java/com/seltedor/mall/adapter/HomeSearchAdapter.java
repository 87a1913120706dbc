/*
 * Shows one search header row inside a vlayout DelegateAdapter: the current search word from
 * HomeProductBean and two tappable areas. Both areas use this adapter as their click listener, and
 * onClick tells them apart by view id. One opens ProductListActivity with targetPage 1, the other
 * opens SearchActivity with no extras.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.HomeSearchViewHolder;
import com.seltedor.mall.model.bean.HomeProductBean;
import com.seltedor.mall.ui.activity.ProductListActivity;
import com.seltedor.mall.ui.activity.SearchActivity;

public class HomeSearchAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference; the search word is read from it again at each bind.
     */
    private HomeProductBean homeProductBean;
    private Context context;
    private LayoutHelper mLayoutHelper;

    public HomeSearchAdapter(HomeProductBean homeProductBean, Context context, LayoutHelper layoutHelper) {
        this.homeProductBean = homeProductBean;
        this.context = context;
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_search_parent, parent, false);
        return new HomeSearchViewHolder(mItemView);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeSearchViewHolder homeSearchViewHolder = (HomeSearchViewHolder) holder;
        // Listeners are set again on every bind, always to this same adapter, so a recycled holder
        // keeps working.
        homeSearchViewHolder.relSearch.setOnClickListener(this);
        homeSearchViewHolder.textViewFilter.setOnClickListener(this);
        homeSearchViewHolder.textViewKeyWord.setText(homeProductBean.getSearch_word());

    }

    @Override
    public int getItemCount() {
        // One item, because the header is a single row.
        return 1;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        // The view id picks the target: relSearch opens ProductListActivity with targetPage 1, and
        // textViewFilter opens SearchActivity. Any other id matches no case, so the intent is
        // never started.
        switch (v.getId()) {
            case R.id.relSearch:
                mIntent.putExtra("targetPage",1);
                mIntent.setClass(context, ProductListActivity.class);
                context.startActivity(mIntent);
                break;
            case R.id.textViewFilter:
                mIntent.setClass(context, SearchActivity.class);
                context.startActivity(mIntent);
                break;
        }
    }
}
