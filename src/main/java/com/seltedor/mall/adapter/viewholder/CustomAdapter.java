/*
 * Generic RecyclerView adapter that owns a list of items and leaves layout and holder creation to
 * subclasses through getLayoutId and getHolder. Data enters through refreshData, which replaces
 * the list, or addMoreData, which appends to it; binding passes each item to CustomHolder.setData
 * and installs a click callback that forwards to the listener given to setOnItemClickListener.
 */
package com.seltedor.mall.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.common.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomAdapter<T> extends RecyclerView.Adapter<CustomHolder<T>>{

    private Context mContext;
    private List<T> mList;
    private CustomHolder<T> mHolder;
    private OnItemClickListener<T> listener;

    public CustomAdapter(Context context){
        mContext = context;
        mList = new ArrayList<>();
    }

    //刷新数据
    public void refreshData(List<T> list){
        // A null list is treated as empty, so refreshing with null clears the rows instead of
        // failing in addAll.
        List<T> validList = list ==null? new ArrayList<>() : list;
        mList.clear();
        mList.addAll(validList);
        notifyDataSetChanged();
    }

    //加载更多数据
    public void addMoreData(List<T> list){
        list = list == null ? new ArrayList<>():list;
        // The old size is the first new position: with 10 rows and 5 added, positions 10 to 14 are
        // reported as inserted, so existing rows are not rebound.
        int startPosition = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }

    public List<T> getInfos(){
        return mList;
    }

    public T getItem(int i){
        return mList ==null ? null : mList.get(i);
    }

    @NonNull
    @Override
    public CustomHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v  = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        mHolder = getHolder(v, viewType);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomHolder<T> holder, int position) {
        if(mList == null || mList.size() <= position){
            return;
        }
        holder.setData(mList.get(position), position);
        holder.setOnItemClickListener(new CustomHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // No click is passed on with an empty list, or while the holder reports
                // NO_POSITION.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION && mList.size() > 0) {
                    listener.onItemClick(v,getItemViewType(pos), mList.get(pos),pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public abstract CustomHolder<T> getHolder(View v, int viewType);

    public abstract int getLayoutId(int viewType);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

}
