/*
 * Left-hand category menu with one row per HomeChannelItemBean name. The row at mSelectPosition
 * gets a visible line, a white background and green text. A tap stores the row's position and
 * reports it to the callback, but the highlight moves only when the adapter is rebound afterwards.
 * The caller can also set the selection with setmSelectPosition.
 */
package com.seltedor.mall.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CategoryLeftViewHolder;
import com.seltedor.mall.model.bean.HomeChannelItemBean;
import com.seltedor.mall.utils.RecyclerViewItemClick;

import java.util.List;

public class HomeCategoryLeftAdapetr extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int mSelectPosition=0;

    private List<HomeChannelItemBean> mCategoryDataBean;

    private RecyclerViewItemClick recyclerViewItemClick;

    public void setRecyclerViewItemClick(RecyclerViewItemClick recyclerViewItemClick) {
        this.recyclerViewItemClick = recyclerViewItemClick;
    }

    public List<HomeChannelItemBean> getmCategoryDataBean() {
        return mCategoryDataBean;
    }

    public void setmCategoryDataBean(List<HomeChannelItemBean> mCategoryDataBean) {
        this.mCategoryDataBean = mCategoryDataBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_left_item,parent,false);

        return new CategoryLeftViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CategoryLeftViewHolder mCategoryLeftViewHolder= (CategoryLeftViewHolder) holder;
        // The view's selected state follows row 0 only, regardless of mSelectPosition.
        mCategoryLeftViewHolder.textViewCategoryTitle.setSelected(position==0);
        mCategoryLeftViewHolder.textViewCategoryTitle.setText(mCategoryDataBean.get(position).name);
        // Both branches set every style so a recycled row drops the look of its previous position.
        if (position==mSelectPosition){
            mCategoryLeftViewHolder.viewLine.setVisibility(View.VISIBLE);
            mCategoryLeftViewHolder.textViewCategoryTitle.setBackgroundColor(Color.parseColor("#ffffff"));
            mCategoryLeftViewHolder.textViewCategoryTitle.setTextColor(Color.parseColor("#01A55D"));

        }else {
            mCategoryLeftViewHolder.viewLine.setVisibility(View.GONE);
            mCategoryLeftViewHolder.textViewCategoryTitle.setBackgroundColor(Color.parseColor("#f6f5f5"));
            mCategoryLeftViewHolder.textViewCategoryTitle.setTextColor(Color.parseColor("#4D4D4D"));
        }


        // Without a callback the rows take no taps, and the selection can then change only through
        // setmSelectPosition.
        if (null!=recyclerViewItemClick){
            mCategoryLeftViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time; the new highlight appears after
                    // notifyDataSetChanged or another rebind.
                    mSelectPosition=position;
                    recyclerViewItemClick.onItemClick(position,null);
                }
            });
        }
    }

    /**
     * Does not redraw; the caller must refresh the adapter.
     */
    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty until setmCategoryDataBean is called.
        if (null!=mCategoryDataBean){
            return mCategoryDataBean.size();
        }else {
            return 0;
        }

    }
}
