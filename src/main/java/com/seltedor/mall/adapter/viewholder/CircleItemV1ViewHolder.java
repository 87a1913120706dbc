/*
 * Caches the text, time label and picture of one circle item; the constructor finds each by id
 * once and exposes them as public fields that the binding adapter fills directly.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class CircleItemV1ViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewInfo;
    public TextView textViewTime;
    public ImageView imgPic;
    public CircleItemV1ViewHolder(@NonNull View itemView) {
        super(itemView);
        textViewInfo = itemView.findViewById(R.id.textViewInfo);
        textViewTime = itemView.findViewById(R.id.textViewTime);
        imgPic = itemView.findViewById(R.id.imgPic);
    }
}
