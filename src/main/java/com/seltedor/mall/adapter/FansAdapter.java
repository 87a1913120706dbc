/*
 * Lists the user's fans through CustomAdapter, one row each with a circular avatar taken from
 * other, a display name and the registration time.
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
import com.seltedor.mall.model.bean.FansBean;
import com.seltedor.mall.utils.ImageUtil;

/**
 * The user's fans: avatar (other), nick name or else user name, and the registration time.
 */
public class FansAdapter extends CustomAdapter<FansBean> {

    public FansAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_fans;
    }

    @Override
    public CustomHolder<FansBean> getHolder(View v, int viewType) {
        return new FansHolder(v);
    }

    class FansHolder extends CustomHolder<FansBean> {
        private ImageView ivAvatar;
        private TextView tvName, tvRegTime;

        FansHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRegTime = itemView.findViewById(R.id.tv_reg_time);
        }

        @Override
        public void setData(FansBean data, int position) {
            // Loads the URL in other as a circular image and passes R.drawable.icon_myself_avatar
            // along with it.
            ImageUtil.withCircle(itemView.getContext(), data.other, ivAvatar, R.drawable.icon_myself_avatar);
            // A null or empty nick_name falls back to user_name. For example, nick "" with user
            // "u1" shows "u1".
            tvName.setText(TextUtils.isEmpty(data.nick_name) ? data.user_name : data.nick_name);
            tvRegTime.setText(data.reg_time);
        }
    }
}
