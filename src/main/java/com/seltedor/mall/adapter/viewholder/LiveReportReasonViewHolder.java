/*
 * Caches the one reason text view of a list row, found by id once in the constructor, so an
 * adapter can set its text on each rebind.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class LiveReportReasonViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewReason;
    public LiveReportReasonViewHolder(@NonNull View itemView) {
        super(itemView);
        textViewReason = itemView.findViewById(R.id.textViewReason);
    }
}
