/*
 * Shows a user's red packet changes as rows, one UserRedPacketItemBean each, with its change
 * description, money amount and change time. The adapter holds only the list, with no context or
 * click handling.
 */
package com.seltedor.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.RedPacketItemViewHolder;
import com.seltedor.mall.model.bean.UserRedPacketItemBean;

import java.util.ArrayList;
import java.util.List;

public class UserRedPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserRedPacketItemBean> list = new ArrayList<>() ;

    public List<UserRedPacketItemBean> getList() {
        return list;
    }

    /**
     * Swaps the list reference without calling notifyDataSetChanged, so the caller must refresh
     * afterwards; getList returns this same live list.
     */
    public void setList(List<UserRedPacketItemBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_red_packet_item, parent, false);
        return new RedPacketItemViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RedPacketItemViewHolder redPacketItemViewHolder = (RedPacketItemViewHolder) holder;

        // All three fields are written on every bind, so a recycled row never keeps text from an
        // earlier item.
        redPacketItemViewHolder.textViewHint.setText(list.get(position).change_desc);
        redPacketItemViewHolder.textViewMoney.setText(list.get(position).user_money);
        redPacketItemViewHolder.tv_time.setText(list.get(position).change_time);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
