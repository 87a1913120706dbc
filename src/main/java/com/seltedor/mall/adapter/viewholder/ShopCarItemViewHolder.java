/*
 * Caches the views of one shopping cart row, found by id once in the constructor: two images,
 * seven text views and a check box, so an adapter can set product data, count and check state on
 * each rebind without searching the row again.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class ShopCarItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imgViewProduct,imgViewFlag;
    public TextView textViewProductTitle,textViewPriceTitle,textViewProductSlogan,textViewCountry,
    textViewCount,textViewDel,textViewAdd;
    /**
     * Its checked state lives only in the view, so an adapter must set it on every rebind or a
     * recycled row shows the previous item's state.
     */
    public CheckBox checkBoxProduct;
    public ShopCarItemViewHolder(@NonNull View itemView) {
        super(itemView);
        imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
        textViewProductTitle = itemView.findViewById(R.id.textViewProductTitle);
        textViewPriceTitle = itemView.findViewById(R.id.textViewPriceTitle);
        textViewProductSlogan = itemView.findViewById(R.id.textViewProductSlogan);
        imgViewFlag = itemView.findViewById(R.id.imgViewFlag);
        textViewCountry = itemView.findViewById(R.id.textViewCountry);
        textViewCount = itemView.findViewById(R.id.textViewCount);
        textViewDel = itemView.findViewById(R.id.textViewDel);
        textViewAdd = itemView.findViewById(R.id.textViewAdd);
        checkBoxProduct = itemView.findViewById(R.id.checkBoxProduct);
    }
}
