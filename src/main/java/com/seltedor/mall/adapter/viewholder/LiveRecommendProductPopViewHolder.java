/*
 * Caches the views of one product row in a RecyclerView: the constructor looks up one image and
 * six text views by id once, and an adapter writes to these public fields on every rebind instead
 * of searching the row again.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class LiveRecommendProductPopViewHolder extends RecyclerView.ViewHolder {
    public ImageView imgViewProduct;
    public TextView textViewOption,textViewProductTitle,textViewPriceTitle,textViewDel,textViewProductSize,textViewIndex;
    /**
     * Any id missing from the inflated layout leaves its field null.
     */
    public LiveRecommendProductPopViewHolder(@NonNull View itemView) {
        super(itemView);
        imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
        textViewOption = itemView.findViewById(R.id.textViewOption);
        textViewProductTitle = itemView.findViewById(R.id.textViewProductTitle);
        textViewPriceTitle = itemView.findViewById(R.id.textViewPriceTitle);
        textViewDel = itemView.findViewById(R.id.textViewDel);
        textViewProductSize = itemView.findViewById(R.id.textViewProductSize);
        textViewIndex = itemView.findViewById(R.id.textViewIndex);
    }
}
