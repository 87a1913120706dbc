/*
 * Holds the single header label of a category section, found once by id, so an adapter only sets
 * its text when binding.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class CategoryTitleViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewHeaderTitle;
    public CategoryTitleViewHolder(View view) {
        super(view);
        textViewHeaderTitle = view.findViewById(R.id.textViewHeaderTitle);
    }
}
