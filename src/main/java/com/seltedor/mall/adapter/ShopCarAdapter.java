/*
 * Binds cart products from a ProductItemBean list into rows and keeps each product's selection
 * state in its isChoice flag. Taps on the add, subtract, count and checkbox views go to the owning
 * ShopCarFragment, each tagged with the row position so the fragment can find the item. A tap on
 * the whole row opens GoodsDetailActivity. The fragment reads the flags back through
 * getTotalPrice, isAllChoice and getChoiceProductId, and refreshAllCheck sets them all at once.
 */
package com.seltedor.mall.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.ShopCarItemViewHolder;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.ui.activity.GoodsDetailActivity;
import com.seltedor.mall.ui.fragment.ShopCarFragment;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * setList swaps this reference without calling notifyDataSetChanged, so callers refresh the
     * view themselves.
     */
    public List<ProductItemBean> list = new ArrayList<>();
    private ShopCarFragment context;


    public ShopCarAdapter(ShopCarFragment context) {
        this.context = context;
    }

    public List<ProductItemBean> getList() {
        return list;
    }

    public void setList(List<ProductItemBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shopcar_tem, parent, false);
        return new ShopCarItemViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopCarItemViewHolder shopCarItemViewHolder = (ShopCarItemViewHolder) holder;
        shopCarItemViewHolder.textViewProductTitle.setText(list.get(position).goods_name);//商品名
        shopCarItemViewHolder.textViewPriceTitle.setText("￥");
        shopCarItemViewHolder.textViewPriceTitle.append(String.valueOf(list.get(position).shop_price));//金额
        ImageUtil.with(context.getContext(), list.get(position).goods_thumb, shopCarItemViewHolder.imgViewProduct);//缩略图
        //商品详情
        holder.itemView.setTag(list.get(position).url_detail);
        ImageUtil.with(context.getContext(), list.get(position).flag, shopCarItemViewHolder.imgViewFlag);//国旗
        shopCarItemViewHolder.textViewCountry.setText(list.get(position).country);
        holder.itemView.setOnClickListener(this);

        // The flag and the country name are hidden together when there is no country. Both are
        // shown again otherwise, because a recycled row may still be hidden from an earlier item.
        if (StringUtils.isEmpty(list.get(position).country)) {
            shopCarItemViewHolder.textViewCountry.setVisibility(View.GONE);
            shopCarItemViewHolder.imgViewFlag.setVisibility(View.GONE);
        } else {
            shopCarItemViewHolder.textViewCountry.setVisibility(View.VISIBLE);
            shopCarItemViewHolder.imgViewFlag.setVisibility(View.VISIBLE);
        }

        shopCarItemViewHolder.checkBoxProduct.setChecked(list.get(position).isChoice);
        shopCarItemViewHolder.textViewCount.setText(String.valueOf(list.get(position).goods_number));//购买数量
        // The fragment is the click listener, and the position tag lets it map a tap back to a
        // list index.
        shopCarItemViewHolder.textViewAdd.setOnClickListener(context);//增加
        shopCarItemViewHolder.textViewAdd.setTag(position);
        shopCarItemViewHolder.textViewDel.setOnClickListener(context);//减少
        shopCarItemViewHolder.textViewDel.setTag(position);
        shopCarItemViewHolder.checkBoxProduct.setOnClickListener(context);//单选框

        shopCarItemViewHolder.checkBoxProduct.setTag(position);
        shopCarItemViewHolder.itemView.setOnClickListener(this);
        shopCarItemViewHolder.itemView.setTag(list.get(position).goods_id);

        shopCarItemViewHolder.textViewCount.setOnClickListener(context);//商品数量
        shopCarItemViewHolder.textViewCount.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // Reads the goods_id tag set in onBindViewHolder and passes it as the "string_bundle"
        // extra; the fragment starts the activity.
        String id = (String) view.getTag();
        Intent mIntent = new Intent();
        mIntent.putExtra("string_bundle", id);
        mIntent.setClass(view.getContext(), GoodsDetailActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * 计算总价格
     */
    public String getTotalPrice() {
        // Sums goods_number times the parsed shop_price for chosen items; a shop_price that is not
        // numeric throws NumberFormatException. For example, 3 chosen at "0.1" sum to
        // 0.30000000000000004, which rounds half-up to 0.3 and is returned as "0.3", since
        // doubleValue drops trailing zeros.
        double totalPrice = 0.00;
        int size = list.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (list.get(i).isChoice) {
                    totalPrice += list.get(i).goods_number * Double.parseDouble(list.get(i).shop_price);
                }
            }
        }

        return String.valueOf(new BigDecimal(totalPrice).
                setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 全选和反选
     */
    public void refreshAllCheck(boolean isCheck) {
        // Sets every item's flag, then rebinds all rows so the checkboxes match.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).isChoice = isCheck;
        }

        notifyDataSetChanged();
    }

    /**
     * 判断是否全部选中
     */
    public boolean isAllChoice() {
        // An empty list counts as all chosen and returns true; otherwise the loop stops at the
        // first unchosen item.
        boolean isAll = true;
        int size = list.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (!list.get(i).isChoice) {
                    isAll = false;
                    break;
                }
            }
        }
        return isAll;
    }

    /**
     * 获取选中商品的id
     */
    public String getChoiceProductId() {
        // Each chosen id is followed by a comma, and the last comma is cut off. For example, ids
        // 12 and 15 give "12,15," and then "12,15". When nothing is chosen there is no comma, so
        // the method returns "".
        StringBuilder productId = new StringBuilder();
        int size = list.size();

        for (int i = 0; i < size; i++) {
            if (list.get(i).isChoice) {
                productId.append(list.get(i).goods_id);
                productId.append(",");
            }
        }
        int lastDoPosition = productId.lastIndexOf(",");
        if (lastDoPosition < 0) {
            return "";
        }
        return productId.toString().substring(0, lastDoPosition);
    }
}
