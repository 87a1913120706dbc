/*
 * Supplies search-history rows to the CustomAdapter base, which asks getLayoutId for the item
 * layout and getHolder for a VHSearch. Each holder shows one SearchBean's name and sends taps on
 * its delete icon to the listener set through setOnDeleteListener.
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
import com.seltedor.mall.model.bean.SearchBean;

public class SearchAdapter extends CustomAdapter<SearchBean> {
    /**
     * Null until setOnDeleteListener is called; taps on the delete icon do nothing while it is
     * null.
     */
    private OnDeleteItemListener deleteListener;

    public SearchAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_layout;
    }

    @Override
    public CustomHolder<SearchBean> getHolder(View view, int viewType) {
        return new VHSearch(view);
    }

    public class VHSearch extends CustomHolder<SearchBean> {
        private TextView searchText;
        private ImageView iv_delete;

        public VHSearch(View itemView) {
            super(itemView);
            searchText = itemView.findViewById(R.id.tv_search_name);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }

        @Override
        public void setData(final SearchBean bean, final int position) {
            // The text is set only when the name is non-empty.
            if (!TextUtils.isEmpty(bean.searchName)) {
                searchText.setText(bean.searchName);
            }
            // A new listener is attached on every bind so it captures this bean and position,
            // which are then passed to onDelete.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDelete(bean, position);
                    }
                }
            });
        }
    }

    public void setOnDeleteListener(OnDeleteItemListener listener) {
        this.deleteListener = listener;
    }


    public interface OnDeleteItemListener {
        public void onDelete(SearchBean bean, int position);
    }
}
