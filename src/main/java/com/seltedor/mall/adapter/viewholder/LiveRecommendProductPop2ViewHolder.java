/*
 * Caches the widgets of one recommended product row: buy, add-to-cart, delete and option labels, a
 * product image, and title, price, size and index labels. Each is found once by id in the
 * constructor and exposed as a public field, so the adapter binds text, images and listeners
 * without further lookups.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class LiveRecommendProductPop2ViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewBuy;
    public TextView textViewAddShopCar;
    public ImageView imgViewProduct;
    public TextView textViewOption;
    public TextView textViewProductTitle;
    public TextView textViewPriceTitle;
    public TextView textViewDel;
    public TextView textViewProductSize;
    public TextView textViewIndex;
    /**
     * A layout lacking any of these nine ids yields a null field here rather than an error, and
     * the fault appears only when that field is used.
     */
    public LiveRecommendProductPop2ViewHolder(@NonNull View itemView) {
        super(itemView);
        textViewBuy = itemView.findViewById(R.id.textViewBuy);
        textViewAddShopCar = itemView.findViewById(R.id.textViewAddShopCar);
        imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
        textViewOption = itemView.findViewById(R.id.textViewOption);
        textViewProductTitle = itemView.findViewById(R.id.textViewProductTitle);
        textViewPriceTitle = itemView.findViewById(R.id.textViewPriceTitle);
        textViewDel = itemView.findViewById(R.id.textViewDel);
        textViewProductSize = itemView.findViewById(R.id.textViewProductSize);
        textViewIndex = itemView.findViewById(R.id.textViewIndex);
    }
}
