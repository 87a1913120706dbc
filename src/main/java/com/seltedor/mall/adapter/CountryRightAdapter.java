/*
 * Lists subcategories by cat_name with a check box image and flips a subcategory's isChoice when
 * its row is tapped. The choice lives in the beans themselves, so the owner reads it back through
 * getSubCategoryItemBeans.
 */
package com.seltedor.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CountryRightViewHolder;
import com.seltedor.mall.model.bean.CategoryItemBean;
import com.seltedor.mall.utils.RecyclerViewItemClick;

import java.util.ArrayList;

public class CountryRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setSubCategoryItemBeans swaps in the caller's list by reference, so toggles write into that
     * same list.
     */
    public ArrayList<CategoryItemBean> subCategoryItemBeans=new ArrayList<>();

    private RecyclerViewItemClick recyclerViewItemClick;

    public void setRecyclerViewItemClick(RecyclerViewItemClick recyclerViewItemClick) {
        this.recyclerViewItemClick = recyclerViewItemClick;
    }

    public ArrayList<CategoryItemBean> getSubCategoryItemBeans() {
        return subCategoryItemBeans;
    }

    public void setSubCategoryItemBeans(ArrayList<CategoryItemBean> subCategoryItemBeans) {
        this.subCategoryItemBeans = subCategoryItemBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.country_right_item,parent,false);
        return new CountryRightViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final   int position) {
        CountryRightViewHolder mCountryRightViewHolder= (CountryRightViewHolder) holder;
        mCountryRightViewHolder.textViewCountryName.setText(subCategoryItemBeans.get(position).cat_name);

        if (subCategoryItemBeans.get(position).isChoice){
            mCountryRightViewHolder.imgViewChoice.setImageResource(R.drawable.check_box_selecter);
        }else {
            // Resource 0 clears the image, which is how an unchosen row looks.
            mCountryRightViewHolder.imgViewChoice.setImageResource(0);
        }

        // Taps are enabled only once a callback is set; the tap itself flips the bean and does not
        // call the callback.
        if (null!=recyclerViewItemClick){

            // The position goes in the tag so the listener reads the row this view was last bound
            // to.
            mCountryRightViewHolder.itemView.setTag(position);
            mCountryRightViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int tempPos= (int) v.getTag();
                    // Flips the choice, so tapping a chosen row unchooses it, and several rows can
                    // be chosen at once.
                    subCategoryItemBeans.get(tempPos).isChoice=!subCategoryItemBeans.get(tempPos).isChoice;
                    notifyDataSetChanged();

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return subCategoryItemBeans.size();
    }

}
