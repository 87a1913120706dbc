/*
 * Shows a list of choice rows, each with a name and a label image, and lets the owner mark one row
 * as chosen. CustomAdapter keeps the rows (read through getInfos) and calls getLayoutId and
 * getHolder to build them; VHChooseBottom fills each one. The label shows only after
 * setIsNeed(true), and setCheckByIndex does nothing until that call has been made.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CustomAdapter;
import com.seltedor.mall.adapter.viewholder.CustomHolder;
import com.seltedor.mall.model.bean.ChooseBottomItemBean;

public class ChooseBottomAdapter extends CustomAdapter<ChooseBottomItemBean> {

    /**
     * Read by every holder at bind time; while false, all labels stay hidden and isChecked is
     * ignored.
     */
    private boolean isNeedCheckStatus; //是否需要标记已的选择状态

    public ChooseBottomAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_choose_bottom_layou;
    }

    @Override
    public CustomHolder<ChooseBottomItemBean> getHolder(View view, int viewType) {
        return new VHChooseBottom(view);
    }


    class VHChooseBottom extends CustomHolder<ChooseBottomItemBean> {
        private TextView tv_name;
        private ImageView iv_label;

        public VHChooseBottom(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_label = itemView.findViewById(R.id.iv_label);
        }

        @Override
        public void setData(ChooseBottomItemBean bean, int position) {
            // A null bean leaves the row as it was last bound.
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.name)) {
                    tv_name.setText(bean.name);
                } else {
                    // Clears the text so a recycled row never keeps an earlier name.
                    tv_name.setText("");
                }

                if (isNeedCheckStatus) {
                    if (bean.isChecked) {
                        iv_label.setVisibility(View.VISIBLE);
                    } else {
                        iv_label.setVisibility(View.GONE);
                    }
                } else {
                    iv_label.setVisibility(View.GONE);
                }
            }
        }
    }


    public void setIsNeed(boolean isNeed) {
        this.isNeedCheckStatus = isNeed;
    }

    /**
     * Marks only the row at index, unmarks the rest, then redraws. With four rows and index 2,
     * only the third is checked; an index outside 0..size-1 clears them all.
     */
    public void setCheckByIndex(int index) {
        if (!this.isNeedCheckStatus) {
            return;
        }
        int size = getInfos().size();
        for (int i = 0; i < size; i++) {
            ChooseBottomItemBean itemBean = getInfos().get(i);
            if (index == i) {
                itemBean.isChecked = true;
            } else {
                itemBean.isChecked = false;
            }
        }
        notifyDataSetChanged();
    }
}
