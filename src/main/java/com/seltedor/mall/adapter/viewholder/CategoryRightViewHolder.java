/*
 * Caches the title label and icon of one subcategory cell, looked up by id once when the holder is
 * created, so binding only has to set text and images.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

/**
 * @Decription 分类子分类viewHolder
 */
public class CategoryRightViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewCategoryTitle;
    public ImageView imgCategoryIcon;
    public CategoryRightViewHolder(View view) {
        super(view);
        textViewCategoryTitle = itemView.findViewById(R.id.textViewCategoryTitle);
        imgCategoryIcon = itemView.findViewById(R.id.imgCategoryIcon);
    }
}
