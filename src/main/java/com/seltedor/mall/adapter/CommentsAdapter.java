/*
 * Lists goods comments through CustomAdapter's layout and holder hooks. For each comment, the
 * holder splits img on "|" into a new URL list, shows that list in a four-column grid, and hides
 * the grid when the list is empty. Tapping an image passes that URL, its index and the comment's
 * whole URL list to OnItemPreviewOrAddListener.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CustomAdapter;
import com.seltedor.mall.adapter.viewholder.CustomHolder;
import com.seltedor.mall.common.OnItemClickListener;
import com.seltedor.mall.model.bean.CommentBean;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Goods comments: user, time, rating, text and the comment's images (img holds them joined with
 * "|"); tapping an image asks for a preview of all of that comment's images.
 */
public class CommentsAdapter extends CustomAdapter<CommentBean> {

    /**
     * No previews are requested until this is set.
     */
    private OnItemPreviewOrAddListener previewListener;

    public CommentsAdapter(Context context) {
        super(context);
    }

    public void setItemPreviewOrAddListener(OnItemPreviewOrAddListener previewListener) {
        this.previewListener = previewListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    public CustomHolder<CommentBean> getHolder(View v, int viewType) {
        return new CommentHolder(v);
    }

    /**
     * imageUrls is the complete image list of the tapped comment, and position is the tapped
     * image's index within it.
     */
    public interface OnItemPreviewOrAddListener {
        void onPreviewOrAdd(String imageUrl, int position, ArrayList<String> imageUrls);
    }

    class CommentHolder extends CustomHolder<CommentBean> {
        private TextView tvUserName, tvAddTime, tvContent;
        private RatingBar ratingBar;
        private RecyclerView recyclerImages;
        private CommentImageAdapter imageAdapter;
        /**
         * setData replaces this list with a new one rather than clearing it. The grid's click
         * listener reads the field when the click happens, so it always gets the list of the
         * comment currently bound.
         */
        private ArrayList<String> imageUrls = new ArrayList<>();

        CommentHolder(View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvAddTime = itemView.findViewById(R.id.tv_add_time);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            tvContent = itemView.findViewById(R.id.tv_content);
            recyclerImages = itemView.findViewById(R.id.recycler_images);
            recyclerImages.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            imageAdapter = new CommentImageAdapter(itemView.getContext());
            recyclerImages.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, int type, String url, int position) {
                    if (previewListener != null) {
                        previewListener.onPreviewOrAdd(url, position, imageUrls);
                    }
                }
            });
        }

        @Override
        public void setData(CommentBean data, int position) {
            tvUserName.setText(data.user_name);
            tvAddTime.setText(data.add_time);
            tvContent.setText(data.content);
            // An absent rank shows five stars.
            ratingBar.setRating(TextUtils.isEmpty(data.comment_rank) ? 5 : Float.parseFloat(data.comment_rank));
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(data.img)) {
                // The pipe is escaped because split takes a regular expression, where a bare |
                // would mean alternation. For example "a.jpg|b.jpg" gives two URLs. split drops
                // trailing empty strings, so "a.jpg|" gives one URL, but "|a.jpg" gives an empty
                // first entry.
                imageUrls.addAll(Arrays.asList(data.img.split("\\|")));
            }
            // GONE rather than INVISIBLE, so a comment with no images takes up no space for the
            // grid.
            recyclerImages.setVisibility(imageUrls.isEmpty() ? View.GONE : View.VISIBLE);
            imageAdapter.refreshData(imageUrls);
        }
    }
}
