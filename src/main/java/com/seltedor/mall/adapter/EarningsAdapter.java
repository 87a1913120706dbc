/*
 * Shows earnings entries in two row styles chosen by percentage_type: new-user rewards and goods.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.view.View;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.CustomAdapter;
import com.seltedor.mall.adapter.viewholder.CustomHolder;
import com.seltedor.mall.adapter.viewholder.VHEarningsGoods;
import com.seltedor.mall.adapter.viewholder.VHEarningsNewPeople;
import com.seltedor.mall.model.bean.EarningsBean;

public class EarningsAdapter extends CustomAdapter<EarningsBean> {
    public EarningsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {

        if(viewType==1){
            return R.layout.item_earnings_new_people;
        }
        return R.layout.item_earnings_goods;
    }

    @Override
    public CustomHolder<EarningsBean> getHolder(View view, int viewType) {
        if(viewType==1){
            return new VHEarningsNewPeople(view);
        }
        return new VHEarningsGoods(view);

    }

    /**
     * Returns 1 for percentage_type "1" and 2 for anything else, null included; "5" gives 2 and
     * the goods layout. getLayoutId and getHolder must map the same numbers to a matching layout
     * and holder.
     */
    @Override
    public int getItemViewType(int position) {
        String type= getInfos().get(position).percentage_type;
        if("1".equals(type)){//新人奖励
            return  1;
        }
        return 2;
    }
}
