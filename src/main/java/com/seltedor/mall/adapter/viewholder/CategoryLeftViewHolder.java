/*
 * Keeps the title label and divider line view of one left-hand category row, found once by id so
 * an adapter can change them on each bind.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class CategoryLeftViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewCategoryTitle;
    public View viewLine;
    public CategoryLeftViewHolder(View view) {
        super(view);
        textViewCategoryTitle = view.findViewById(R.id.textViewCategoryTitle);
        viewLine = view.findViewById(R.id.viewLine);
    }
}
