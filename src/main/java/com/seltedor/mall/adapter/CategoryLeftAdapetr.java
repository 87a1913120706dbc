/*
 * Drives the left category column. One row, at mSelectPosition, is drawn as selected, with a
 * visible line, grey background and red text; every other row gets a white background and grey
 * text. Tapping a row stores its position as the new selection and forwards the position to the
 * RecyclerViewItemClick callback with a null payload. The adapter does not redraw itself, so the
 * caller must refresh it for the new highlight to show.
 */
package com.seltedor.mall.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CategoryLeftViewHolder;
import com.seltedor.mall.model.bean.CategoryListBean;
import com.seltedor.mall.utils.RecyclerViewItemClick;

import java.util.ArrayList;

public class CategoryLeftAdapetr extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CategoryListBean> mCategoryDataBean;

    /**
     * Defaults to 0, so the first row is highlighted until a click or setmSelectPosition changes
     * it.
     */
    private int mSelectPosition = 0;

    private RecyclerViewItemClick recyclerViewItemClick;

    public void setRecyclerViewItemClick(RecyclerViewItemClick recyclerViewItemClick) {
        this.recyclerViewItemClick = recyclerViewItemClick;
    }

    public ArrayList<CategoryListBean> getmCategoryDataBean() {
        return mCategoryDataBean;
    }

    public void setmCategoryDataBean(ArrayList<CategoryListBean> mCategoryDataBean) {
        this.mCategoryDataBean = mCategoryDataBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_left_item, parent, false);
        return new CategoryLeftViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryLeftViewHolder mCategoryLeftViewHolder = (CategoryLeftViewHolder) holder;
        mCategoryLeftViewHolder.textViewCategoryTitle.setSelected(position == 0);
        mCategoryLeftViewHolder.textViewCategoryTitle.setText(mCategoryDataBean.get(position).cat_name);

        if (position == mSelectPosition) {
            mCategoryLeftViewHolder.viewLine.setVisibility(View.VISIBLE);
            mCategoryLeftViewHolder.textViewCategoryTitle.setBackgroundColor(Color.parseColor("#F6F7F8"));
            mCategoryLeftViewHolder.textViewCategoryTitle.setTextColor(Color.parseColor("#E63A36"));
        } else {
            mCategoryLeftViewHolder.viewLine.setVisibility(View.GONE);
            mCategoryLeftViewHolder.textViewCategoryTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mCategoryLeftViewHolder.textViewCategoryTitle.setTextColor(Color.parseColor("#808080"));
        }

        // The listener is attached only if a callback was set before this bind, so rows bound
        // earlier respond to taps only after they are rebound.
        if (recyclerViewItemClick != null) {
            mCategoryLeftViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time. Only the field is updated here,
                    // and the colours change on the next bind.
                    mSelectPosition = position;
                    recyclerViewItemClick.onItemClick(position, null);
                }
            });
        }
    }

    /**
     * Changes only the field. Rows already on screen keep their old colours until the adapter is
     * refreshed.
     */
    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set or the list is null.
        if (mCategoryDataBean != null) {
            return mCategoryDataBean.size();
        }

        return 0;
    }
}
