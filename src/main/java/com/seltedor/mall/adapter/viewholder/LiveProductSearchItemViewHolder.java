/*
 * Caches the title, price label, product image and option label of one product search result, each
 * resolved once by id in the constructor. Adapters fill these public fields on each bind, so the
 * view tree is searched only when the holder is created.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class LiveProductSearchItemViewHolder extends RecyclerView.ViewHolder{
    public TextView textViewProductTitle;
    public TextView textViewPriceTitle;
    public ImageView imgViewProduct;
    public TextView textViewOption;

    public LiveProductSearchItemViewHolder(@NonNull View itemView) {
        super(itemView);
        textViewProductTitle = itemView.findViewById(R.id.textViewProductTitle);
        textViewPriceTitle = itemView.findViewById(R.id.textViewPriceTitle);
        imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
        textViewOption = itemView.findViewById(R.id.textViewOption);
    }
}
