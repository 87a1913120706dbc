/*
 * Renders product rows with a delete button and a "显示在主页" toggle, and highlights the toggle when
 * the bean's is_show is 1. refreshChoiceState keeps at most one bean with is_show 1. Clicks are
 * routed by view id using the position stored in each button's tag: delete goes to onOption and
 * the toggle to onSubOption. refreshChoiceState only edits the beans, so the rows change only
 * after the caller notifies the adapter.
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
import com.seltedor.mall.adapter.viewholder.LiveRecommendProductPopViewHolder;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.OnItemOptionClick;
import com.seltedor.mall.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class LiveRecommendProductPopAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements View.OnClickListener {

  private List<ProductItemBean> list = new LinkedList<>();
  private Context context;

  /**
   * Null until set; clicks are ignored while it is null.
   */
  private OnItemOptionClick<ProductItemBean> onItemOptionClick;

  public LiveRecommendProductPopAdapter(Context context) {
    this.context = context;
  }

  public void setOnItemOptionClick(OnItemOptionClick<ProductItemBean> onItemOptionClick) {
    this.onItemOptionClick = onItemOptionClick;
  }

  public List<ProductItemBean> getList() {
    return list;
  }

  // 刷新选中状态
  public void refreshChoiceState(int optionPosition) {
    int size = list.size();
    for (int i = 0; i < size; i++) {
      if (i == optionPosition) {
        // Any value other than 1 counts as not shown and becomes 1.
        if(list.get(i).is_show == 1) {
          list.get(i).is_show = 0;
        } else {
          list.get(i).is_show = 1;
        }
      } else {
        list.get(i).is_show = 0;
      }
    }
  }

  public void setList(List<ProductItemBean> list) {
    this.list = list;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View mItemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.live_recommend_product_pop_item, parent, false);
    return new LiveRecommendProductPopViewHolder(mItemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    final LiveRecommendProductPopViewHolder recommendProductPopViewHolder =
        (LiveRecommendProductPopViewHolder) holder;

    // Only the stock label follows goods_number here; both buttons stay clickable even at zero
    // stock.
    if (list.get(position).goods_number == 0) {
      recommendProductPopViewHolder.textViewProductSize.setVisibility(View.VISIBLE);
    } else {
      recommendProductPopViewHolder.textViewProductSize.setVisibility(View.GONE);
    }

    recommendProductPopViewHolder.textViewProductTitle.setText(list.get(position).goods_name);
    ImageUtil.with(context, list.get(position).goods_thumb, recommendProductPopViewHolder.imgViewProduct);


    recommendProductPopViewHolder.textViewPriceTitle.setText("￥");
    recommendProductPopViewHolder.textViewPriceTitle.append(String.valueOf(list.get(position).shop_price));

    // Position tags let the single shared onClick find the bean.
    recommendProductPopViewHolder.textViewDel.setTag(position);
    recommendProductPopViewHolder.textViewDel.setOnClickListener(this);

    recommendProductPopViewHolder.textViewOption.setTag(position);
    recommendProductPopViewHolder.textViewOption.setOnClickListener(this);

    // The label is the same in both states; only the background and text color tell is_show 1
    // apart from 0.
    recommendProductPopViewHolder.textViewOption.setText("显示在主页");
    if (list.get(position).is_show == 1) {
      recommendProductPopViewHolder.textViewOption.setBackgroundResource(R.drawable.live_recommend_product_hidden_bg);
      recommendProductPopViewHolder.textViewOption.setTextColor(
          Color.parseColor("#FFFFFF"));
    } else {
      recommendProductPopViewHolder.textViewOption.setBackgroundResource(R.drawable.live_recommend_product_add_bg);
      recommendProductPopViewHolder.textViewOption.setTextColor(
          Color.parseColor("#656565"));
    }
    recommendProductPopViewHolder.textViewIndex.setText(StringUtils.checkEmpty(list.get(position).sort_index + ""));
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  @Override
  public void onClick(View v) {
    // The tag was stored as an int during binding, hence the unboxing cast.
    int position = (int) v.getTag();
    switch (v.getId()) {
      case R.id.textViewDel:
        if (onItemOptionClick != null) {
          onItemOptionClick.onOption(position, list.get(position));
        }
        break;
      case R.id.textViewOption:
        if (onItemOptionClick != null) {
          // The toggle goes to onSubOption; a caller would typically pair it with
          // refreshChoiceState.
          onItemOptionClick.onSubOption(position, list.get(position));
        }
        break;
    }
  }
}
