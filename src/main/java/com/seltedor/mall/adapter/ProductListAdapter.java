/*
 * Shows product rows with a title, price, thumbnail and an optional country flag. Tapping a row
 * opens GoodsDetailActivity for that product, and tapping add-to-cart calls the
 * IAddShopCarListener. The goods id travels from onBindViewHolder to onClick as the item view's
 * tag. refreshData replaces the contents in place and addMoreData appends; both then redraw every
 * row with notifyDataSetChanged.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.ProductListItemViewHolder;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.ui.activity.GoodsDetailActivity;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

  private List<ProductItemBean> goodsList = new ArrayList<>();
  private Context context;

  public ProductListAdapter(Context context) {
    this.context = context;
  }

  public List<ProductItemBean> getGoodsList() {
    return goodsList;
  }

  public void setGoodsList(List<ProductItemBean> goodsList) {
    // Swaps the reference without notifying, unlike refreshData and addMoreData.
    this.goodsList = goodsList;
  }

  /**
   * Clears and refills the existing list object, so a list returned earlier by getGoodsList sees
   * the new items. A null argument becomes an empty list.
   */
  public void refreshData(List<ProductItemBean> list) {
    goodsList.clear();
    if (list == null) {
      list = new ArrayList<>();
    }
    goodsList.addAll(list);
    notifyDataSetChanged();
  }


  /**
   * Appends after the current items, e.g. 20 loaded plus 10 more gives 30 rows.
   */
  public void addMoreData(List<ProductItemBean> list) {
    goodsList.addAll(list);
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View mItemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.product_list_item, parent, false);
    return new ProductListItemViewHolder(mItemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    final ProductListItemViewHolder productListItemViewHolder =
        (ProductListItemViewHolder) holder;
    productListItemViewHolder.textViewProductTitle.setText(goodsList.get(position).getProductTitle());
    productListItemViewHolder.textViewPriceTitle.setText("￥");
    productListItemViewHolder.textViewPriceTitle.append(String.valueOf(goodsList.get(position).shop_price));
    ImageUtil.with(context, goodsList.get(position).goods_thumb, productListItemViewHolder.imgViewProduct);
    // The goods id is stored on the row view so the shared onClick can recover it.
    holder.itemView.setTag(goodsList.get(position).goods_id);

    // 国旗 和国家
    ImageUtil.with(context, goodsList.get(position).flag, productListItemViewHolder.imgViewFlag);
    productListItemViewHolder.textViewCountry.setText(goodsList.get(position).country);
    // 跳转
    holder.itemView.setOnClickListener(this);

    // The flag and the country name are hidden or shown together, based only on whether country is
    // empty.
    if (StringUtils.isEmpty(goodsList.get(position).country)) {
      productListItemViewHolder.textViewCountry.setVisibility(View.GONE);
      productListItemViewHolder.imgViewFlag.setVisibility(View.GONE);
    } else {
      productListItemViewHolder.textViewCountry.setVisibility(View.VISIBLE);
      productListItemViewHolder.imgViewFlag.setVisibility(View.VISIBLE);
    }

    // The share title appears only when percentage is non-empty.
    if (StringUtils.isEmpty(goodsList.get(position).percentage)) {
      productListItemViewHolder.textViewShareTitle.setVisibility(View.GONE);
    } else {
      productListItemViewHolder.textViewShareTitle.setVisibility(View.VISIBLE);
    }
    // A new listener is created on each bind and captures that bind's position to pick the bean.
    productListItemViewHolder.textViewAddShopCar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (addCarListener != null) {
          addCarListener.onAddShopCar(goodsList.get(position));
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    if (goodsList != null) {
      return goodsList.size();
    }
    return 0;
  }


  @Override
  public void onClick(View view) {
    // The tag is cast back to String, matching the goods_id stored during binding.
    String goodsId = (String) view.getTag();
    Intent mIntent = new Intent();
    // The detail screen receives the goods id under the "string_bundle" key.
    mIntent.putExtra("string_bundle", goodsId);
    mIntent.setClass(context, GoodsDetailActivity.class);
    context.startActivity(mIntent);
  }

  public void setAddCarListener(IAddShopCarListener listener) {
    addCarListener = listener;
  }

  /**
   * Null until setAddCarListener is called; add-to-cart taps do nothing while it is null.
   */
  public IAddShopCarListener addCarListener;

  public interface IAddShopCarListener {
    void onAddShopCar(ProductItemBean bean);
  }
}
