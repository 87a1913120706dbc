/*
 * Holds the single message label of one live chat row, found once by id, so an adapter only sets
 * its text for each message.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class LiveChatListViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewMsg;
    public LiveChatListViewHolder(@NonNull View itemView) {
        super(itemView);
        textViewMsg = itemView.findViewById(R.id.textViewMsg);
    }
}
