/*
 * Caches the widgets of one circle item, including a video-state badge and the poster's name and
 * avatar, each found by id once in the constructor. Callers set text and images through the public
 * fields, then choose the live or non-live look with a single isLiveVideo call, which switches the
 * badge, name and avatar together.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class CircleItemViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout relCircleItem;
    public TextView textViewInfo;
    public TextView textViewTime;
    public ImageView imgPic;
    public TextView texViewVideoState;
    public RelativeLayout relVideoState;
    public TextView textViewUserName;
    public ImageView imgUserPic;
    public CircleItemViewHolder(@NonNull View itemView) {
        super(itemView);
        relCircleItem = itemView.findViewById(R.id.relCircleItem);
        textViewInfo = itemView.findViewById(R.id.textViewInfo);
        textViewTime = itemView.findViewById(R.id.textViewTime);
        imgPic = itemView.findViewById(R.id.imgPic);
        texViewVideoState = itemView.findViewById(R.id.texViewVideoState);
        relVideoState = itemView.findViewById(R.id.relVideoState);
        textViewUserName = itemView.findViewById(R.id.textViewUserName);
        imgUserPic = itemView.findViewById(R.id.imgUserPic);
    }

    //是否直播中
    public void isLiveVideo(boolean isLive){
        relVideoState.setVisibility(isLive ? View.VISIBLE : View.GONE);
        textViewUserName.setVisibility(isLive ? View.VISIBLE : View.GONE);
        imgUserPic.setVisibility(isLive ? View.VISIBLE : View.GONE);
    }
}
