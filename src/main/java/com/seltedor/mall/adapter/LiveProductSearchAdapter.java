/*
 * Lists ProductItemBean search results, each with a title, thumbnail, price and an add/delete
 * toggle button. The button's tag holds the adapter position, and its clicks go to the Context
 * given to the constructor. That Context is cast to View.OnClickListener, so it must implement it.
 * is_add picks the button's style and label.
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
import com.seltedor.mall.adapter.viewholder.LiveProductSearchItemViewHolder;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveProductSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setList is called. setList swaps the
     * reference and calls no notify method.
     */
    private List<ProductItemBean> list = new ArrayList<>();
    private Context context;

    public LiveProductSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the list this adapter is showing, not a copy.
     */
    public List<ProductItemBean> getList() {
        return list;
    }

    public void setList(List<ProductItemBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_product_search_item, parent, false);
        return new LiveProductSearchItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveProductSearchItemViewHolder searchItemViewHolder = (LiveProductSearchItemViewHolder) holder;
        searchItemViewHolder.textViewProductTitle.setText(list.get(position).goods_name);
        ImageUtil.with(context,list.get(position).goods_thumb,searchItemViewHolder.imgViewProduct);
        searchItemViewHolder.textViewPriceTitle.setText("￥");
        searchItemViewHolder.textViewPriceTitle.append(String.valueOf(list.get(position).shop_price));
        // The tag holds the position, so the click handler that receives this view can index into
        // getList().
        searchItemViewHolder.textViewOption.setTag(position);
        // Throws ClassCastException at bind time if the Context does not implement
        // View.OnClickListener.
        searchItemViewHolder.textViewOption.setOnClickListener((View.OnClickListener) context);
        // is_add 0 shows a grey "添加" (add) with the add background; any other value shows a red
        // "删除" (delete). Both branches set background, colour and text, because holders are
        // recycled.
        if (list.get(position).is_add==0){
            searchItemViewHolder.textViewOption.setBackgroundResource(R.drawable.live_recommend_product_add_bg);
            searchItemViewHolder.textViewOption.setTextColor(Color.parseColor("#656565"));
            searchItemViewHolder.textViewOption.setText("添加");
        }else {
            searchItemViewHolder.textViewOption.setBackgroundResource(R.drawable.live_recommend_product_del_bg);
            searchItemViewHolder.textViewOption.setTextColor(Color.parseColor("#E22D2D"));
            searchItemViewHolder.textViewOption.setText("删除");
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list reference, so after setList the count reflects the new list.
        return list.size();
    }

}
