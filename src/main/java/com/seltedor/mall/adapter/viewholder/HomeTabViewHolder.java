/*
 * Wraps the tab row's view with no cached children, so any binding works on itemView directly.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Decription 首页上面分类Tab
 */
public class HomeTabViewHolder extends RecyclerView.ViewHolder {
      public HomeTabViewHolder(@NonNull View itemView) {
            super(itemView);
      }
}
