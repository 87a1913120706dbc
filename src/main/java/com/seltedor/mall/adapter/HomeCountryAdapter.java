/*
 * Draws one row of tappable tabs, one for each HomeChannelItemBean in region, as a single item
 * inside a vlayout DelegateAdapter placed by the LayoutHelper given at construction. Each bind
 * rebuilds the tabs from scratch, and every TextView carries its bean as a tag. The adapter is the
 * click listener of every tab: it reads the bean back from the tag and opens either a product list
 * or a category list. The region list is held by reference, so changes to it show on the next
 * bind.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.HomeCountryViewHolder;
import com.seltedor.mall.model.bean.HomeChannelItemBean;
import com.seltedor.mall.ui.activity.CategoryListActivity;
import com.seltedor.mall.ui.activity.ProductListActivity;

import java.util.List;

/**
 * Implements View.OnClickListener so that one instance serves every tab created in
 * onBindViewHolder.
 */
public class HomeCountryAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Public and held by reference; onBindViewHolder reads its size and items at bind time, so it
     * must be non-null whenever a bind happens.
     */
    public List<HomeChannelItemBean> region;
    private LayoutHelper mLayoutHelper;

    public HomeCountryAdapter(Context context, LayoutHelper layoutHelper, List<HomeChannelItemBean> region) {
        this.context = context;
        this.mLayoutHelper = layoutHelper;
        this.region = region;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed to the constructor, so whoever builds this adapter decides
        // where the row is placed.
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_country_parent, parent, false);
        return new HomeCountryViewHolder(mItemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeCountryViewHolder homeBannerViewHolder = (HomeCountryViewHolder) holder;
        int size = region.size();
        LinearLayout.LayoutParams layoutParams;
        // Splits the screen width evenly, so 1080 px with 4 regions gives 270 px per tab. An empty
        // region list gives no tabs.
        int itemWidth = size == 0 ? 0 : context.getResources().getDisplayMetrics().widthPixels / size;
        // Clears tabs left from an earlier bind; without this, a recycled holder would gain a
        // second set of tabs.
        homeBannerViewHolder.linLocationChannel.removeAllViews();
        for (int i = 0; i < size; i++) {
            layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView mTextView = new TextView(context);
            mTextView.setText(region.get(i).name);
            // The tag carries the whole bean, so onClick can read id and is_cat without a position
            // lookup.
            mTextView.setTag(region.get(i));
            // Every tab gets the same id, so onClick cannot tell tabs apart by id and relies on
            // the tag.
            mTextView.setId(R.id.homeLocationChannel);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setLayoutParams(layoutParams);
            mTextView.setTextColor(Color.parseColor("#4D4D4D"));
            mTextView.setTextSize(14);
            mTextView.setOnClickListener(this);
            homeBannerViewHolder.linLocationChannel.addView(mTextView);
        }

    }

    @Override
    public int getItemCount() {
        // Always one item, because the whole tab strip is a single row.
        return 1;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes this listener is only registered on tabs built in onBindViewHolder,
        // whose tags are beans.
        HomeChannelItemBean homeChannelItemBean = (HomeChannelItemBean) v.getTag();
        Intent mIntent = new Intent();
        // When is_cat is "0", the id is sent as a region under "region" to ProductListActivity.
        // Any other value treats it as a category; for example, is_cat "1" with id "12" opens
        // CategoryListActivity with categoryId "12".
        if (homeChannelItemBean.is_cat.equals("0")) {
            mIntent.putExtra("region", homeChannelItemBean.id);
            mIntent.setClass(context, ProductListActivity.class);
            context.startActivity(mIntent);
        } else {
            mIntent.putExtra("categoryId", homeChannelItemBean.id);
            mIntent.setClass(context, CategoryListActivity.class);
            context.startActivity(mIntent);
        }
    }
}
