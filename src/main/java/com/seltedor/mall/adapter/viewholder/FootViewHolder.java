/*
 * Shows the load-more footer of a list: setState switches between a visible progress bar with a
 * loading message while more data may come, and a hidden bar with an all-loaded message once
 * everything has been fetched.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class FootViewHolder extends RecyclerView.ViewHolder {
    private ProgressBar footer_view_progressbar;
    private TextView footer_view_tv;
    public FootViewHolder(@NonNull View itemView) {
        super(itemView);
        footer_view_progressbar = itemView.findViewById(R.id.footer_view_progressbar);
        footer_view_tv = itemView.findViewById(R.id.footer_view_tv);
    }

    public void setState(boolean isHasMoreData){
        if(isHasMoreData){
            footer_view_progressbar.setVisibility(View.VISIBLE);
            footer_view_tv.setText("加载中...");
        }else{
            footer_view_progressbar.setVisibility(View.GONE);
            footer_view_tv.setText("已加载全部");
        }
    }

}
