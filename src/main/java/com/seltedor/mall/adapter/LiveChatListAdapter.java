/*
 * Shows live-room chat lines, one message's content per row. Callers change the list through
 * getList, and rows show only what the list held at the last notify call.
 */
package com.seltedor.mall.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.LiveChatListViewHolder;
import com.seltedor.mall.model.bean.ChatMessageItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's chat lines, oldest first; each row shows a message's content.
 */
public class LiveChatListAdapter extends RecyclerView.Adapter<LiveChatListViewHolder> {

    /**
     * Final and handed out by getList, so this one list is changed in place. The adapter is never
     * given a replacement list.
     */
    private final List<ChatMessageItemBean> list = new ArrayList<>();

    public List<ChatMessageItemBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public LiveChatListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveChatListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_chat_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveChatListViewHolder holder, int position) {
        // Only content is shown; the other fields of the message are not used.
        holder.textViewMsg.setText(list.get(position).content);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
