/*
 * Renders product rows with buy and add-to-cart buttons, and disables both buttons when a product
 * has zero stock. setList and getList share the list by reference. onBindViewHolder fills each row
 * and stores the row position as the tag of both buttons. The adapter is itself their click
 * listener: it reads that tag back and passes the position and bean to the registered
 * OnItemOptionClick. setList makes no notify call, so the RecyclerView redraws only when the
 * caller notifies it.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.LiveRecommendProductPop2ViewHolder;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.OnItemOptionClick;
import com.seltedor.mall.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class LiveRecommendProductPop2Adapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements View.OnClickListener {

  /**
   * Starts empty so getItemCount returns 0 before any setList; after setList this field holds the
   * caller's list object itself.
   */
  private List<ProductItemBean> list = new LinkedList<>();
  private Context context;

  /**
   * Null until setOnItemOptionClick is called; while null, onClick ignores both buttons.
   */
  private OnItemOptionClick<ProductItemBean> onItemOptionClick;

  public LiveRecommendProductPop2Adapter(Context context) {
    this.context = context;
  }

  public void setOnItemOptionClick(OnItemOptionClick<ProductItemBean> onItemOptionClick) {
    this.onItemOptionClick = onItemOptionClick;
  }

  public List<ProductItemBean> getList() {
    return list;
  }

  /**
   * Swaps the reference only and does not notify the RecyclerView.
   */
  public void setList(List<ProductItemBean> list) {
    this.list = list;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View mItemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.live_recommend_product_pop2_item, parent, false);
    return new LiveRecommendProductPop2ViewHolder(mItemView);
  }



  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder creates only LiveRecommendProductPop2ViewHolder.
    final LiveRecommendProductPop2ViewHolder recommendProductPopViewHolder =
        (LiveRecommendProductPop2ViewHolder) holder;


    // 库存为0，不能购买
    if (list.get(position).goods_number == 0) {
      recommendProductPopViewHolder.textViewBuy.setBackgroundResource(R.drawable.recommend_product_not_buy_bg);
      recommendProductPopViewHolder.textViewBuy.setTextColor(
          Color.parseColor("#FFFFFF"));

      recommendProductPopViewHolder.textViewAddShopCar.setEnabled(false);
      recommendProductPopViewHolder.textViewBuy.setEnabled(false);

      recommendProductPopViewHolder.textViewProductSize.setVisibility(View.VISIBLE);
    } else {
      // Every property the zero-stock branch changes is set again here, because RecyclerView
      // reuses holders. A row last bound as out of stock would otherwise keep disabled buttons and
      // the visible stock label.
      recommendProductPopViewHolder.textViewProductSize.setVisibility(View.GONE);
      recommendProductPopViewHolder.textViewAddShopCar.setEnabled(true);
      recommendProductPopViewHolder.textViewBuy.setEnabled(true);

      recommendProductPopViewHolder.textViewBuy.setBackgroundResource(R.drawable.live_recommend_product_hidden_bg);
      recommendProductPopViewHolder.textViewBuy.setTextColor(
          Color.parseColor("#FFFFFF"));
    }

    recommendProductPopViewHolder.textViewProductTitle.setText(list.get(position).goods_name);
    ImageUtil.with(context, list.get(position).goods_thumb, recommendProductPopViewHolder.imgViewProduct);


    // The symbol is set first and the price appended, so shop_price 19.9 shows as ￥19.9.
    recommendProductPopViewHolder.textViewPriceTitle.setText("￥");
    recommendProductPopViewHolder.textViewPriceTitle.append(String.valueOf(list.get(position).shop_price));

    // The tag records the position at bind time; onClick unboxes it to find the bean.
    recommendProductPopViewHolder.textViewBuy.setTag(position);
    recommendProductPopViewHolder.textViewBuy.setOnClickListener(this);

    recommendProductPopViewHolder.textViewAddShopCar.setTag(position);
    recommendProductPopViewHolder.textViewAddShopCar.setOnClickListener(this);

    // Concatenating with an empty string turns sort_index of any type into a string before
    // checkEmpty, e.g. 3 becomes "3".
    recommendProductPopViewHolder.textViewIndex.setText(StringUtils.checkEmpty(list.get(position).sort_index + ""));
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  @Override
  public void onClick(View v) {
    // Both buttons share this listener and are told apart by view id below.
    int position = (int) v.getTag();
    switch (v.getId()) {
      case R.id.textViewAddShopCar:
        if (onItemOptionClick != null) {
          // Add-to-cart maps to onSubOption and buy maps to onOption.
          onItemOptionClick.onSubOption(position, list.get(position));
        }
        break;
      case R.id.textViewBuy:
        if (onItemOptionClick != null) {
          onItemOptionClick.onOption(position, list.get(position));
        }
        break;
    }
  }
}
