/*
 * Shows promotion orders and hands each row's drawing to PromotionOrderListViewHolder.setData,
 * together with the showOrderStatuName flag fixed at construction. setList appends rather than
 * replaces, so repeated calls build up one growing list.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.PromotionOrderListViewHolder;
import com.seltedor.mall.model.bean.PromotionOrderBean;

import java.util.ArrayList;
import java.util.List;

public class PromotionOrderListAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<PromotionOrderBean> list = new ArrayList<>();
  private Context context;
  /**
   * Passed unchanged to every row's setData call.
   */
  private boolean showOrderStatuName;

  public PromotionOrderListAdapter(Context context, boolean showOrderStatuName) {
    this.context = context;
    this.showOrderStatuName = showOrderStatuName;
  }

  public List<PromotionOrderBean> getList() {
    return list;
  }

  public void setList(List<PromotionOrderBean> list) {
    // Appends instead of replacing, e.g. two calls of 10 orders each give 20 rows. No notify call
    // is made, and a null argument throws NullPointerException from addAll.
    this.list.addAll(list);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_order_list_item , parent , false);
    return new PromotionOrderListViewHolder(mItemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    PromotionOrderListViewHolder orderListViewHolder =
        (PromotionOrderListViewHolder) holder;

    // The holder, not the adapter, decides how the row uses the order and the flag.
    orderListViewHolder.setData(list.get(position) , showOrderStatuName);
  }

  @Override
  public int getItemCount() {
    if (list != null) {
      return list.size();
    }
    return 0;
  }
}
