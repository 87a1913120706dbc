/*
 * Shows picked images in a RecyclerView and adds a trailing "add" tile while fewer than
 * maxImgCount entries exist. isAdded records whether the last element of mData is that placeholder
 * ImageItem. setImages, removeItemData and getImages all update or read this flag so that callers
 * see only real images. Clicks go to an OnRecyclerViewItemClickListener: the add tile reports
 * IMAGE_ITEM_ADD, image tiles report their position, and the delete button reports position and
 * item.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.seltedor.mall.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    /**
     * -1 cannot collide with a real adapter position, which is always 0 or more.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        /**
         * Only reports the request; nothing is removed until the caller invokes removeItemData.
         */
        void onItemDelete(int position, ImageItem item);
    }
    private ArrayList<ImageItem> mData;
    private int maxImgCount;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    /**
     * True exactly when the last element of mData is the placeholder for the add tile.
     */
    private boolean isAdded;

    public void setOnItemImgClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // A null list is treated as empty, which leaves only the add tile when maxImgCount is
        // above zero.
        if (data == null) data = new ArrayList<>();
        mData.clear();
        mData.addAll(data);
        // getItemCount is mData.size() after addAll. With maxImgCount 9 and 3 images, 3 < 9, so a
        // placeholder is added and there are 4 items; with 9 images, none is added.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 删除某张图片，重新排序
     */
    public void removeItemData(int position) {
        // The add tile is already present, so the item is removed and only the shifted tail is
        // refreshed.
        if (isAdded) {
            if (position < mData.size()) {
                mData.remove(position);
                notifyItemRemoved(position);
                // Rebinding from position to the end updates the positions that each holder
                // captured in its delete listener.
                notifyItemRangeChanged(position, mData.size() - position);
            }
        } else {
            // The list was full with no add tile; freeing a slot appends one. For example, max 9
            // with 9 images becomes 8 images plus the add tile.
            if (position < mData.size()) {
                mData.remove(position);
            }
            mData.add(new ImageItem());
            isAdded = true;
            notifyDataSetChanged();
        }
    }

    public ArrayList<ImageItem> getImages() {
        // Copies every element except the trailing placeholder; the else branch returns the
        // adapter's own list, not a copy.
        if (isAdded)
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else
            return mData;
    }


    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        // Must exist before setImages runs, because setImages clears and refills it.
        mData = new ArrayList<>();

        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private ImageView tv_delete;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(this);
            final ImageItem item = mData.get(position);
            // When isAdded is true, the last position is the add tile: it has no delete button and
            // reports IMAGE_ITEM_ADD when clicked.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.selector_image_add);
                clickPosition = IMAGE_ITEM_ADD;
                tv_delete.setVisibility(View.GONE);
            } else {
                tv_delete.setVisibility(View.VISIBLE);
                // item.path is loaded as a local file, with ic_default_image shown while loading
                // and on error.
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(item.path)))
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.ic_default_image)
                        .into(iv_img);
                clickPosition = position;
            }
            // A fresh listener on each bind captures this bind's position and item, so a recycled
            // holder never reports an old entry.
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemDelete(position, item);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the clickPosition saved at the last bind, not the holder's current
                // adapter position.
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
