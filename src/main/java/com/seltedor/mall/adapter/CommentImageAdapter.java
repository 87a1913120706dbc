/*
 * Shows comment pictures from image URL strings. CustomAdapter builds each row from
 * item_coment_image, and VHImageHolder loads the string into its ImageView through ImageUtil.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CustomAdapter;
import com.seltedor.mall.adapter.viewholder.CustomHolder;
import com.seltedor.mall.utils.ImageUtil;

public class CommentImageAdapter extends CustomAdapter<String> {

    public CommentImageAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return  R.layout.item_coment_image;
    }

    @Override
    public CustomHolder<String> getHolder(View view, int viewType) {
        return new VHImageHolder(view);
    }
    class  VHImageHolder  extends CustomHolder<String>{
        private ImageView iv_pic;
        public VHImageHolder(View itemView) {
            super(itemView);
            iv_pic=itemView.findViewById(R.id.iv_pic);

        }

        @Override
        public void setData(String bean, int position) {
            // Null or empty URLs are skipped, so the view keeps whatever it showed before.
            if(!TextUtils.isEmpty(bean)){
                ImageUtil.with(itemView.getContext(),bean,iv_pic);
            }

        }
    }
}
