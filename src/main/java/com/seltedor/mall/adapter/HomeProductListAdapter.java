/*
 * Binds a list of ProductItemBean as product cards in a vlayout staggered grid. The card layout is
 * either one per row or two per row, depending on itemSingleType. The root view of each card
 * carries its goods_id as a tag and opens GoodsDetailActivity through this adapter's onClick. The
 * add-to-cart view carries the whole bean and reports its clicks to the owning HomeFragment. The
 * goods list is held by reference, and getItemCount equals its size.
 */
package com.seltedor.mall.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.FootViewHolder;
import com.seltedor.mall.adapter.viewholder.ProductListItemViewHolder;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.ui.activity.GoodsDetailActivity;
import com.seltedor.mall.ui.fragment.HomeFragment;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.List;

public class HomeProductListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The values 1, 3 and 2 only need to differ; onCreateViewHolder and onBindViewHolder both
     * branch on them.
     */
    private final int ITEM_TYPE_PRODUCT = 1;
    private final int ITEM_TYPE_PRODUCT_TWO = 3;
    private final int ITEM_TYPE_FOOT = 2;
    /**
     * The HomeFragment is used three ways: to start activities, as the add-to-cart click listener,
     * and through getContext() for image loading.
     */
    private HomeFragment context;
    private List<ProductItemBean> goods_list;
    private StaggeredGridLayoutHelper mLayoutHelper;
    /**
     * Starts true; it is passed to FootViewHolder.setState whenever a footer holder is bound.
     */
    private boolean isLoading = true;

    private boolean itemSingleType;//是否是一行显示一个商品

    public boolean isItemSingleType() {
        return itemSingleType;
    }

    /**
     * getItemViewType reads this flag on every call, so after a change every position reports the
     * type that matches the new value.
     */
    public void setItemSingleType(boolean itemSingleType) {
        this.itemSingleType = itemSingleType;
    }

    public HomeProductListAdapter(List<ProductItemBean> goods_list, HomeFragment context, StaggeredGridLayoutHelper layoutHelper, boolean itemSingleType) {
        this.goods_list = goods_list;
        this.context = context;
        this.itemSingleType = itemSingleType;
        mLayoutHelper = layoutHelper;
    }

    @Override
    public void onClick(View view) {
        // Reads the goods_id that onBindViewHolder stored as the root view's tag; the cast expects
        // that id to be a String.
        String id = (String) view.getTag();
        Intent mIntent = new Intent();
        mIntent.putExtra("string_bundle", id);
        mIntent.setClass(view.getContext(), GoodsDetailActivity.class);
        // The activity is launched through the fragment, with the id under the extra
        // "string_bundle".
        context.startActivity(mIntent);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the flag, never on position: false gives ITEM_TYPE_PRODUCT_TWO
        // (product_list2_item) and true gives ITEM_TYPE_PRODUCT (product_list_item).
        if (!itemSingleType){
            return ITEM_TYPE_PRODUCT_TWO;
        }
        return ITEM_TYPE_PRODUCT;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_PRODUCT) {
            View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false);
            return new ProductListItemViewHolder(mItemView);
        } else if (viewType==ITEM_TYPE_PRODUCT_TWO){
            View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list2_item, parent, false);
            return new ProductListItemViewHolder(mItemView);
        } else {
            View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view, parent, false);
            return new FootViewHolder(mItemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the flag rather than read from the holder, so both
        // product types share the binding below.
        int ViewType = getItemViewType(position);
        if (ViewType == ITEM_TYPE_PRODUCT || ViewType == ITEM_TYPE_PRODUCT_TWO) {
            ProductListItemViewHolder productListItemViewHolder = (ProductListItemViewHolder) holder;
            productListItemViewHolder.textViewProductTitle.setText(goods_list.get(position).getProductTitle());
            productListItemViewHolder.textViewPriceTitle.setText("￥");
            // The price is built as "￥" followed by shop_price, so a price of 19.9 shows as
            // "￥19.9".
            productListItemViewHolder.textViewPriceTitle.append(String.valueOf(goods_list.get(position).shop_price));
            ImageUtil.with(context.getContext(),goods_list.get(position).goods_thumb,productListItemViewHolder.imgViewProduct);
            // This tag is what onClick reads back when the card is tapped.
            holder.itemView.setTag(goods_list.get(position).goods_id);
            ImageUtil.with(context.getContext(),goods_list.get(position).flag,productListItemViewHolder.imgViewFlag);
            productListItemViewHolder.textViewCountry.setText(goods_list.get(position).country);
            holder.itemView.setOnClickListener(this);
            // An empty country hides both the country text and the flag. The else branch sets both
            // back to VISIBLE because a recycled holder may still be hidden from an earlier item.
            if (StringUtils.isEmpty(goods_list.get(position).country)){
                productListItemViewHolder.textViewCountry.setVisibility(View.GONE);
                productListItemViewHolder.imgViewFlag.setVisibility(View.GONE);
			}else {
                productListItemViewHolder.textViewCountry.setVisibility(View.VISIBLE);
                productListItemViewHolder.imgViewFlag.setVisibility(View.VISIBLE);
			}

			// percentage only decides whether the share title is visible; this adapter never sets
			// that title's text.
			if (StringUtils.isEmpty(goods_list.get(position).percentage)){
                productListItemViewHolder.textViewShareTitle.setVisibility(View.GONE);
			}else {
                productListItemViewHolder.textViewShareTitle.setVisibility(View.VISIBLE);
			}

            // HomeFragment must implement View.OnClickListener; it gets the add-to-cart click and
            // can read the bean from the tag set on the next line.
            productListItemViewHolder.textViewAddShopCar.setOnClickListener(context);

            productListItemViewHolder.textViewAddShopCar.setTag(goods_list.get(position));
        } else {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // The footer shows whatever isLoading holds at bind time, as set through setLoading.
            footViewHolder.setState(isLoading);
            mLayoutHelper.setLane(1);
        }
    }

    @Override
    public int getItemCount() {
        // Counts products only; no extra row is added for a footer.
        return goods_list.size();
    }
}
