/*
 * Caches the name label and picture of one category item, looked up once by id from the row view
 * passed to the constructor, for an adapter to fill.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewCategoryName;
    public ImageView imgViewPic;
    public CategoryItemViewHolder(View view) {
        super(view);
        textViewCategoryName = itemView.findViewById(R.id.textViewCategoryName);
        imgViewPic = itemView.findViewById(R.id.imgViewPic);
    }
}
