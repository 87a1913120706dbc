/*
 * Supplies a RecyclerView with one category_list_item row per CategoryItemBean in its list. The
 * list and an item-click callback are set through setters, and the row count follows whatever list
 * was set last.
 */
package com.seltedor.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CategoryItemViewHolder;
import com.seltedor.mall.model.bean.CategoryItemBean;
import com.seltedor.mall.utils.RecyclerViewItemClick;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the count is 0 until the setter runs. The setter does not notify the
     * adapter, so the caller must trigger a refresh after replacing the list.
     */
    private List<CategoryItemBean> categoryItemBeanList = new ArrayList<>();

    private RecyclerViewItemClick recyclerViewItemClick;

    public void setCategoryItemBeanList(List<CategoryItemBean> categoryItemBeanList) {
        this.categoryItemBeanList = categoryItemBeanList;
    }

    public void setRecyclerViewItemClick(RecyclerViewItemClick recyclerViewItemClick) {
        this.recyclerViewItemClick = recyclerViewItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);
        return new CategoryItemViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list passed to the setter gives zero rows instead of throwing.
        if (categoryItemBeanList != null) {
            return categoryItemBeanList.size();
        }

        return 0;
    }
}
