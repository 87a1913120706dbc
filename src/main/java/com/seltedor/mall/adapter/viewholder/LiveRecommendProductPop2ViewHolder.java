package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

/**
 * Caches one product row in the live recommendation popup: buy, add to cart, delete, size and
 * index views.
 */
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
    public LiveRecommendProductPop2ViewHolder(@NonNull View itemView) {
        super(itemView);
        textViewBuy = (TextView) itemView.findViewById(R.id.textViewBuy);
        textViewAddShopCar = (TextView) itemView.findViewById(R.id.textViewAddShopCar);
        imgViewProduct = (ImageView) itemView.findViewById(R.id.imgViewProduct);
        textViewOption = (TextView) itemView.findViewById(R.id.textViewOption);
        textViewProductTitle = (TextView) itemView.findViewById(R.id.textViewProductTitle);
        textViewPriceTitle = (TextView) itemView.findViewById(R.id.textViewPriceTitle);
        textViewDel = (TextView) itemView.findViewById(R.id.textViewDel);
        textViewProductSize = (TextView) itemView.findViewById(R.id.textViewProductSize);
        textViewIndex = (TextView) itemView.findViewById(R.id.textViewIndex);
    }
}
