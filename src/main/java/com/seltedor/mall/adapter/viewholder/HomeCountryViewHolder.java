/*
 * Holds the location channel container of a home list row as a LinearLayout, resolved once by id,
 * for an adapter to populate when it binds.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class HomeCountryViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout linLocationChannel;
    public HomeCountryViewHolder(@NonNull View itemView) {
        super(itemView);
        linLocationChannel = itemView.findViewById(R.id.linLocationChannel);
    }
}
