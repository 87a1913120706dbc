/*
 * A vlayout section with one row that lays out every channel as a tappable text chip inside
 * linChannel. Each bind clears the container and builds one TextView per channel, styled from its
 * isSelect flag. A tap makes that channel the only selected one, redraws, and passes the index and
 * bean to the callback, so the callback must be set before any tap.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.HomeChannelViewHolder;
import com.seltedor.mall.model.bean.HomeChannelItemBean;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.RecyclerViewItemClick;

import java.util.List;

public class HomeChannelAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Held by reference; choiceItem writes isSelect into these same beans.
     */
    public List<HomeChannelItemBean> channel;
    private LayoutHelper mLayoutHelper;

    private RecyclerViewItemClick recyclerViewItemClick;

    public HomeChannelAdapter(Context context, LayoutHelper mLayoutHelper , List<HomeChannelItemBean> channel) {
        this.context = context;
        this.mLayoutHelper=mLayoutHelper;
        this.channel = channel;

    }

    public List<HomeChannelItemBean> getChannel() {
        return channel;
    }

    public void setChannel(List<HomeChannelItemBean> channel) {
        this.channel = channel;
    }

    public void setRecyclerViewItemClick(RecyclerViewItemClick recyclerViewItemClick) {
        this.recyclerViewItemClick = recyclerViewItemClick;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.home_channel_parent,parent,false);
        return new HomeChannelViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeChannelViewHolder mHomeChannelViewHolder= (HomeChannelViewHolder) holder;

        // Chips are rebuilt on every bind, so the old ones are removed first or each redraw would
        // add another set.
        mHomeChannelViewHolder.linChannel.removeAllViews();

        int brandSize=channel.size();



        for (int i=0;i<brandSize;i++){
            //此处用textView来代替chip
            TextView textView=new TextView(context);
            textView.setText(channel.get(i).name);
            textView.setGravity(Gravity.CENTER);

            // The chip's index, read back by its click listener.
            textView.setTag(i);
            // Minimum size comes from dimension resources, with 5 dp padding left and right and 14
            // sp text.
            textView.setMinHeight((int) context.getResources().getDimension(R.dimen.home_flag_min_height));
            textView.setMinWidth((int)context.getResources().getDimension(R.dimen.home_flag_min_width));
            textView.setPadding(PhoneUtil.dip2px(context,5),0,PhoneUtil.dip2px(context,5),0);
            textView.setTextSize(14);

            // The selected state drives the background selector, and the text color matches it:
            // green when selected, gray otherwise.
            textView.setSelected(channel.get(i).isSelect);
            textView.setBackgroundResource(R.drawable.home_filter_item_selector);
            if (channel.get(i).isSelect){
                textView.setTextColor(Color.parseColor("#01A55D"));
            }else {
                textView.setTextColor(Color.parseColor("#666666"));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This local shadows the bound row position with the chip's index.
                    int position= (int) v.getTag();
                    // Runs before the callback, so the callback sees the new selection already
                    // stored in the beans.
                    choiceItem(position);
                    recyclerViewItemClick.onItemClick(position,channel.get(position));

                }
            });
            mHomeChannelViewHolder.linChannel.addView(textView);
            // Layout params exist only after addView, where the container creates them; margins
            // are set only when they are LinearLayout params.
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            if (params instanceof  LinearLayout.LayoutParams){
                LinearLayout.LayoutParams mParams= (LinearLayout.LayoutParams) params;
                // Leaves 5 dp to the right of each chip and 10 dp below it.
                mParams.rightMargin=PhoneUtil.dip2px(context,5);
                mParams.bottomMargin=PhoneUtil.dip2px(context,10);
            }

        }

    }

    @Override
    public int getItemCount() {
        // The single row holds every chip, however many channels there are.
        return 1;
    }

    /**
     * With three channels and position 1, only the second gets isSelect true; the notify then
     * rebinds the row, which rebuilds the chips with their new colors.
     */
    private void choiceItem(int position){
        int brandSize=channel.size();
        for (int i=0;i<brandSize;i++){
            channel.get(i).isSelect=position==i?true:false;
        }
        notifyDataSetChanged();
    }
}
