/*
 * Keeps the channel container of a home list row, found once by id, so an adapter can add or
 * change the contents of that LinearLayout.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class HomeChannelViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout linChannel;
    public HomeChannelViewHolder(@NonNull View itemView) {
        super(itemView);
        linChannel = itemView.findViewById(R.id.linChannel);
    }
}
