/*
 * Shows one review form per goods of an order and writes what the user enters straight into the
 * CommentGoodsBean objects it was given, so getData returns the same list with the ratings, texts
 * and images filled in. Each row's image grid reports its taps and deletes through
 * OnItemTypeChooseImageListener, tagged with the goods row's position. The adapter itself adds or
 * removes no images in response. The caller changes images through setImagesData or
 * removeItemData, and each of these rebinds that one row. refreshData sets the list and gives
 * every bean a non-null imageList, which removeItemData and the image grid depend on.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.CommentGoodsBean;
import com.seltedor.mall.ui.activity.CommentGoodsActivity;
import com.seltedor.mall.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One review form per goods of an order: a 1-5 rating written to level, the text written to
 * detailContent, and up to CommentGoodsActivity.MAX_COUNT images kept in imageList.
 */
public class CommentGoodsAdapter extends RecyclerView.Adapter<CommentGoodsAdapter.CommentGoodsHolder> {

    /**
     * Callback set through setImageClickListener that handles image picking for the form.
     * goodPosition is the row's adapter position at the moment of the event, so it can be -1
     * (RecyclerView.NO_POSITION) while the row is being removed.
     */
    public interface OnItemTypeChooseImageListener {
        /**
         * imagePosition is ImagePickerAdapter.IMAGE_ITEM_ADD (-1) for the add cell.
         */
        void onItemTypeClick(int goodPosition, int imagePosition);

        /**
         * Only forwards the image grid's delete request. The image stays in imageList until
         * removeItemData is called for it.
         */
        void onItemTypeDelete(int goodPosition, int imagePosition, ImageItem data);

        /**
         * Called when a row's text box gains focus, with that row's position.
         */
        void scrollItemTop(int position);
    }

    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until the first refreshData. refreshData keeps the given
     * list itself rather than a copy.
     */
    private List<CommentGoodsBean> mData = new ArrayList<>();
    private OnItemTypeChooseImageListener listener;

    public CommentGoodsAdapter(Context context) {
        mContext = context;
    }

    public void setImageClickListener(OnItemTypeChooseImageListener listener) {
        this.listener = listener;
    }

    /**
     * A null list becomes an empty one. Beans are changed in place, so a bean with a null
     * imageList gets a new empty list that the caller's objects also see.
     */
    public void refreshData(List<CommentGoodsBean> list) {
        mData = list == null ? new ArrayList<CommentGoodsBean>() : list;
        for (CommentGoodsBean bean : mData) {
            if (bean.imageList == null) {
                bean.imageList = new ArrayList<>();
            }
        }
        notifyDataSetChanged();
    }

    public List<CommentGoodsBean> getData() {
        return mData;
    }

    /**
     * Returns the bean's own list, not a copy. Changing it does not redraw the row until
     * notifyItemChanged runs, for example through setImagesData.
     */
    public ArrayList<ImageItem> getGoodsImages(int goodsPosition) {
        return mData.get(goodsPosition).imageList;
    }

    /**
     * Rebinding the row makes bind pass the new list to that row's image adapter.
     */
    public void setImagesData(int goodsPosition, ArrayList<ImageItem> images) {
        mData.get(goodsPosition).imageList = images;
        notifyItemChanged(goodsPosition);
    }

    /**
     * Indexes outside the list, including -1 for the add cell, are ignored and cause no redraw.
     * For example, with 3 images an imagePosition of 3 changes nothing.
     */
    public void removeItemData(int goodsPosition, int imagePosition) {
        ArrayList<ImageItem> images = mData.get(goodsPosition).imageList;
        if (imagePosition >= 0 && imagePosition < images.size()) {
            images.remove(imagePosition);
            notifyItemChanged(goodsPosition);
        }
    }

    @NonNull
    @Override
    public CommentGoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets its layout params.
        return new CommentGoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentGoodsHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Each holder creates its image grid adapter once, in the constructor, and bind refills it for
     * whichever bean the recycled holder now shows.
     */
    public class CommentGoodsHolder extends RecyclerView.ViewHolder {
        private ImageView ivGoodsThumb;
        private TextView tvGoodsName;
        private RatingBar ratingBar;
        private EditText etContent;
        private ImagePickerAdapter imageAdapter;
        /**
         * The bean the inputs write to; null while bind fills them in.
         */
        private CommentGoodsBean bean;

        CommentGoodsHolder(View itemView) {
            super(itemView);
            ivGoodsThumb = itemView.findViewById(R.id.iv_goods_thumb);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            etContent = itemView.findViewById(R.id.et_content);
            RecyclerView recyclerImages = itemView.findViewById(R.id.recycler_images);
            // The images are laid out four per grid row.
            recyclerImages.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Starts with no images. bind supplies the bean's imageList, capped by
            // CommentGoodsActivity.MAX_COUNT.
            imageAdapter = new ImagePickerAdapter(mContext, null, CommentGoodsActivity.MAX_COUNT);
            recyclerImages.setAdapter(imageAdapter);

            imageAdapter.setOnItemImgClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (listener != null) {
                        // The position is read when the click happens rather than stored at bind
                        // time, so it stays correct after rows above this one are inserted or
                        // removed.
                        listener.onItemTypeClick(getAdapterPosition(), position);
                    }
                }

                @Override
                public void onItemDelete(int position, ImageItem item) {
                    if (listener != null) {
                        listener.onItemTypeDelete(getAdapterPosition(), position, item);
                    }
                }
            });
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // A rating is at least one star.
                    if (bean != null) {
                        // The (int) cast drops any fraction: 3.5 stars stores 3, and 0 stars
                        // stores 1. setRating in bind also fires this listener, but bean is null
                        // at that moment, so nothing is written.
                        bean.level = Math.max(1, (int) rating);
                    }
                }
            });
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bean != null) {
                        // bean is null during bind's setText, so the new row's text is not written
                        // into the bean this recycled holder showed before.
                        bean.detailContent = s.toString();
                    }
                }
            });
            etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Only gaining focus is reported, not losing it.
                    if (hasFocus && listener != null) {
                        listener.scrollItemTop(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * bean is cleared first because setRating and setText trigger the rating and text
         * listeners. Without this, a recycled holder would write the new row's level and text into
         * its previous bean, and a level of 0 would even be stored as 1. bean is set again only
         * after every input has been filled.
         */
        void bind(CommentGoodsBean data) {
            bean = null;
            ImageUtil.with(mContext, data.goods_thumb, ivGoodsThumb);
            tvGoodsName.setText(data.goods_name);
            ratingBar.setRating(data.level);
            etContent.setText(data.detailContent);
            // The image adapter receives the bean's own list, so the bean and the grid share one
            // list.
            imageAdapter.setImages(data.imageList);
            bean = data;
        }
    }
}
