/*
 * Wraps a row whose only cached widget is the category icon image, resolved once by id in the
 * constructor so an adapter can load a picture into it.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class CategoryRightPickViewHolder extends RecyclerView.ViewHolder {

    public ImageView imgCategoryIcon;
    public CategoryRightPickViewHolder(@NonNull View itemView) {
        super(itemView);
        imgCategoryIcon = itemView.findViewById(R.id.imgCategoryIcon);
    }
}
