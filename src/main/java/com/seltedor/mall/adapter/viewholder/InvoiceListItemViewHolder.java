/*
 * Caches the widgets of one order row in an invoice list: product title, order time, state and
 * number labels, a product image and a selection check box. The constructor looks each up once by
 * id, and the adapter sets them through the public fields on each bind.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class InvoiceListItemViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewProductTitle;
    public TextView textViewOrderTime;
    public TextView textViewOrderState;
    public ImageView imgViewProduct;
    public TextView textViewOrderNumber;
    public CheckBox checkBoxProduct;
    public InvoiceListItemViewHolder(@NonNull View itemView) {
        super(itemView);
        textViewProductTitle = itemView.findViewById(R.id.textViewProductTitle);
        textViewOrderTime = itemView.findViewById(R.id.textViewOrderTime);
        textViewOrderState = itemView.findViewById(R.id.textViewOrderState);
        imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
        textViewOrderNumber = itemView.findViewById(R.id.textViewOrderNumber);
        checkBoxProduct = itemView.findViewById(R.id.checkBoxProduct);
    }
}
