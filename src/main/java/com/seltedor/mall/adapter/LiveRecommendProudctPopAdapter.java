/*
 * Fills a fixed ten rows of the product pop-up layout with no data list behind them. Even
 * positions style the option button with the hidden background, white text and "隐藏". Odd positions
 * use the add background, gray text and "显示在主页". No other view in the row is bound, and no click
 * listeners are attached.
 */
package com.seltedor.mall.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.LiveRecommendProductPopViewHolder;

public class LiveRecommendProudctPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View mItemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.live_recommend_product_pop_item, parent, false);
    return new LiveRecommendProductPopViewHolder(mItemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final LiveRecommendProductPopViewHolder recommendProductPopViewHolder =
        (LiveRecommendProductPopViewHolder) holder;

    // Position 0 gets "隐藏" and position 1 gets "显示在主页"; the pattern alternates from there.
    if (position%2 == 0) {
      recommendProductPopViewHolder.textViewOption.setBackgroundResource(R.drawable.live_recommend_product_hidden_bg);
      recommendProductPopViewHolder.textViewOption.setTextColor(
          Color.parseColor("#FFFFFF"));
      recommendProductPopViewHolder.textViewOption.setText("隐藏");
    } else {
      recommendProductPopViewHolder.textViewOption.setBackgroundResource(R.drawable.live_recommend_product_add_bg);
      recommendProductPopViewHolder.textViewOption.setTextColor(
          Color.parseColor("#656565"));
      recommendProductPopViewHolder.textViewOption.setText("显示在主页");
    }
  }

  @Override
  public int getItemCount() {
    // The count is constant and independent of any data.
    return 10;
  }
}
