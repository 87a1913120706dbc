/*
 * Caches a red packet row's three text views, for hint, amount and time, looked up by id once in
 * the constructor so an adapter can fill them on each rebind.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class RedPacketItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewHint,textViewMoney,tv_time;
    public RedPacketItemViewHolder(@NonNull View itemView) {
        super(itemView);
        textViewHint = itemView.findViewById(R.id.textViewHint);
        textViewMoney = itemView.findViewById(R.id.textViewMoney);
        tv_time = itemView.findViewById(R.id.tv_time);
    }
}
