/*
 * Fills the right-hand category pane from a list of subcategories. The caller passes the list
 * together with an isPick flag. That flag makes getItemViewType return the same type for every
 * row, which selects either the icon-only pick layout or the name-plus-icon layout.
 * onCreateViewHolder and onBindViewHolder then branch on that type. In both cases the icon is
 * loaded through ImageUtil, and a tap reports the position and the tapped bean to the
 * RecyclerViewItemClick callback. The adapter never notifies itself, so callers refresh it after
 * calling the setters.
 */
package com.seltedor.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CategoryRightPickViewHolder;
import com.seltedor.mall.adapter.viewholder.CategoryRightViewHolder;
import com.seltedor.mall.adapter.viewholder.CategoryTitleViewHolder;
import com.seltedor.mall.model.bean.CategoryItemBean;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.RecyclerViewItemClick;

import java.util.ArrayList;

public class CategoryRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int ITEM_TITLE_TYPE = 0;
    private final int ITEM_CATEGORY_TYPE = 1;
    private final int ITEM_CATEGORY_PICK_TYPE = 2;
    /**
     * A single flag for the whole list: every row uses the same layout.
     */
    private boolean isPick;

    /**
     * Public and replaceable through the setter; it starts empty, so the count is 0 before any
     * data arrives.
     */
    public ArrayList<CategoryItemBean> subCategoryItemBeans = new ArrayList<>();

    private RecyclerViewItemClick recyclerViewItemClick;

    public void setRecyclerViewItemClick(RecyclerViewItemClick recyclerViewItemClick) {
        this.recyclerViewItemClick = recyclerViewItemClick;
    }

    public ArrayList<CategoryItemBean> getSubCategoryItemBeans() {
        return subCategoryItemBeans;
    }

    /**
     * The list and the layout flag are replaced together so the row types always match the data
     * they describe.
     */
    public void setSubCategoryItemBeans(ArrayList<CategoryItemBean> subCategoryItemBeans, boolean isPick) {
        this.subCategoryItemBeans = subCategoryItemBeans;
        this.isPick = isPick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TITLE_TYPE) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_middle_item, parent, false);
            return new CategoryTitleViewHolder(mItem);
        } else if (viewType == ITEM_CATEGORY_PICK_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_right_pick_item, parent, false);
            return new CategoryRightPickViewHolder(itemView);
        } else {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_right_item, parent, false);
            return new CategoryRightViewHolder(mItem);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == ITEM_TITLE_TYPE) {
            CategoryTitleViewHolder mHeadViewRoot = (CategoryTitleViewHolder) holder;
            // Full span makes this header stretch across every column of a
            // StaggeredGridLayoutManager instead of taking one cell.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            mHeadViewRoot.itemView.setLayoutParams(layoutParams);
            mHeadViewRoot.textViewHeaderTitle.setText(subCategoryItemBeans.get(position).cat_name);
        } else if (getItemViewType(position) == ITEM_CATEGORY_PICK_TYPE) {
            CategoryRightPickViewHolder categoryRightPickViewHolder = (CategoryRightPickViewHolder) holder;
            // Passes the item's cat_ico and the target image view to ImageUtil for loading.
            ImageUtil.with(holder.itemView.getContext(),subCategoryItemBeans.get(position).cat_ico,categoryRightPickViewHolder.imgCategoryIcon);
            if (recyclerViewItemClick != null) {
                // The position is stored as the view's tag and read back on click, so the listener
                // reports the position from the most recent bind of this recycled view.
                categoryRightPickViewHolder.itemView.setTag(position);
                categoryRightPickViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tempPos = (int)v.getTag();
                        // The bean is looked up when the tap happens, not at bind time. If the
                        // list was replaced without a refresh, this can return a different item or
                        // throw IndexOutOfBoundsException.
                        recyclerViewItemClick.onItemClick(tempPos, subCategoryItemBeans.get(tempPos));
                    }
                });
            }
        } else {
            CategoryRightViewHolder mCategoryRightViewHolder = (CategoryRightViewHolder) holder;
            mCategoryRightViewHolder.textViewCategoryTitle.setText(subCategoryItemBeans.get(position).cat_name);
            ImageUtil.with(holder.itemView.getContext(),subCategoryItemBeans.get(position).cat_ico,mCategoryRightViewHolder.imgCategoryIcon);
            if (recyclerViewItemClick != null) {
                mCategoryRightViewHolder.itemView.setTag(position);
                mCategoryRightViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tempPos = (int)v.getTag();
                        recyclerViewItemClick.onItemClick(tempPos, subCategoryItemBeans.get(tempPos));
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: after setSubCategoryItemBeans(list, true), every position returns 2, so each
        // row is inflated from category_right_pick_item. With false, each row returns 1 and uses
        // category_right_item.
        if (isPick) {
            return ITEM_CATEGORY_PICK_TYPE;
        } else {
            return ITEM_CATEGORY_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so passing a null list to the setter makes this throw
        // NullPointerException.
        return subCategoryItemBeans.size();
    }
}
