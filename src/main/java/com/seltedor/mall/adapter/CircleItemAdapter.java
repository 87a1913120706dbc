/*
 * Binds circle cards (title, time, top-rounded picture) into a RecyclerView and routes taps. Each
 * bind stores the row's CircleItemBean as the item view's tag, and the adapter itself is the one
 * click listener for every row, so onClick reads the bean back from the tag. A card with a url
 * goes to AppWebViewActivity as the "url" extra; any other card goes to the fragment given to the
 * constructor.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CircleItemV1ViewHolder;
import com.seltedor.mall.model.bean.CircleItemBean;
import com.seltedor.mall.ui.activity.AppWebViewActivity;
import com.seltedor.mall.ui.fragment.HomeCircleChildFragment;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Card list for one circle tab; tapping a card opens its url in the in-app web view, or hands a
 * card without one to the tab's fragment.
 */
public class CircleItemAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{


    /**
     * Used both to load images and to start the web view activity.
     */
    private Context context;

    /**
     * The same list instance for the adapter's whole life; setList only adds to it.
     */
    public List<CircleItemBean> list=new ArrayList<>();

    private HomeCircleChildFragment homeCircleChildFragment;


    public CircleItemAdapter(HomeCircleChildFragment homeCircleChildFragment,Context context) {
        this.context = context;
        this.homeCircleChildFragment=homeCircleChildFragment;

    }

    public List<CircleItemBean> getList() {
        return list;
    }

    /**
     * Appends rather than replaces, so later pages of results add to the rows already shown; the
     * caller must notify the adapter for new rows to appear.
     */
    public void setList(List<CircleItemBean> list) {
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_item_v1,parent,false);
        return new CircleItemV1ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CircleItemV1ViewHolder circleItemViewHolder= (CircleItemV1ViewHolder) holder;
        circleItemViewHolder.textViewInfo.setText(list.get(position).title);
        circleItemViewHolder.textViewTime.setText(list.get(position).add_time);
        // Rounds the top corners with a 4 dp radius, converted to pixels for this screen.
        ImageUtil.withRoundTop(context,list.get(position).file_url,circleItemViewHolder.imgPic, PhoneUtil.dip2px(context,4));

        // The tag is reset on every bind so a recycled view always points at its current bean.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(list.get(position));
    }



    @Override
    public void onClick(View v) {
        // The tag holds the bean from the latest onBindViewHolder for this view.
        CircleItemBean circleItemBean = (CircleItemBean) v.getTag();

        if(!StringUtils.isEmpty(circleItemBean.url)){
            Intent mIntent=new Intent();
            mIntent.putExtra("url",circleItemBean.url);
            mIntent.setClass(context,AppWebViewActivity.class);
            context.startActivity(mIntent);
        } else {
            // A live or replay card: the tab's fragment opens the player.
            homeCircleChildFragment.onClick(v);
        }

    }

    @Override
    public int getItemCount() {
        return  list.size();
    }
}
