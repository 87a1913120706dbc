/*
 * Caches the search bar of the home list, its container plus a filter label and a keyword label,
 * each found once by id so the adapter can bind them without searching the view tree again.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class HomeSearchViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout relSearch;
    public TextView textViewFilter;
    public TextView textViewKeyWord;

    public HomeSearchViewHolder(@NonNull View itemView) {
        super(itemView);
        relSearch = itemView.findViewById(R.id.relSearch);
        textViewFilter = itemView.findViewById(R.id.textViewFilter);
        textViewKeyWord = itemView.findViewById(R.id.textViewKeyWord);

    }

}
