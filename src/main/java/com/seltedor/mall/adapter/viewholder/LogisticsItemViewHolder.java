package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

/**
 * Holds one logistics timeline row: the state, the trace text and time, and the status icon
 * between its upper and lower connector lines. Fields are public and set by LogisticsAdapter.
 */
public class LogisticsItemViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_status, tv_time, textViewState;
    /**
     * iv_lineTop and iv_line are the connector lines above and below iv_status.
     */
    public ImageView iv_lineTop, iv_line, iv_status;

    /**
     * Views are looked up once per holder; each id must be in the row layout or its field stays
     * null.
     */
    public LogisticsItemViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_status = itemView.findViewById(R.id.tv_status);
        tv_time = itemView.findViewById(R.id.tv_time);
        textViewState = itemView.findViewById(R.id.textViewState);
        iv_lineTop = itemView.findViewById(R.id.iv_lineTop);
        iv_line = itemView.findViewById(R.id.iv_line);
        iv_status = itemView.findViewById(R.id.iv_status);
    }
}
