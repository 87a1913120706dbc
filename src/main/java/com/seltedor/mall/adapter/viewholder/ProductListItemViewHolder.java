/*
 * Caches the views of one product list row, two images and six text views, found by id once in the
 * constructor so the adapter that binds rows can set them directly on each rebind.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class ProductListItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imgViewProduct,imgViewFlag;
    public TextView textViewProductTitle,textViewPriceTitle,textViewProductSlogan,textViewCountry,
    textViewAddShopCar,textViewShareTitle;
    public ProductListItemViewHolder(@NonNull View itemView) {
        super(itemView);

        // Each lookup is independent of the others; a layout lacking one of these ids leaves that
        // field null.
        imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
        textViewProductTitle = itemView.findViewById(R.id.textViewProductTitle);
        textViewPriceTitle = itemView.findViewById(R.id.textViewPriceTitle);
        textViewProductSlogan = itemView.findViewById(R.id.textViewProductSlogan);
        imgViewFlag = itemView.findViewById(R.id.imgViewFlag);
        textViewCountry = itemView.findViewById(R.id.textViewCountry);
        textViewAddShopCar = itemView.findViewById(R.id.textViewAddShopCar);
        textViewShareTitle = itemView.findViewById(R.id.textViewShareTitle);
    }
}
