/*
 * Keeps the country name label and the choice marker image of one country row, resolved once by
 * id, so an adapter can set both on each bind.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class CountryRightViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewCountryName;
    public ImageView imgViewChoice;
    public CountryRightViewHolder(View view){
        super(view);
        textViewCountryName = view.findViewById(R.id.textViewCountryName);
        imgViewChoice = view.findViewById(R.id.imgViewChoice);
    }
}
