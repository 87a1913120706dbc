/*
 * Base holder that registers one click handler on the row view at construction and forwards each
 * click to whatever OnViewClickListener was last set, so an adapter can swap the callback on every
 * bind without replacing the view's own listener; clicks before a listener is set are dropped.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CustomHolder<T> extends RecyclerView.ViewHolder{
    protected OnViewClickListener listener;
    public CustomHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClick(v);
                }
            }
        });
    }

    public abstract void setData(T data, int position);

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
    public interface OnViewClickListener {
        void onViewClick(View v);
    }

}
