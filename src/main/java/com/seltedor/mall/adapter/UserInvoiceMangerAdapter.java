/*
 * Binds a list of InvoiceItemBean orders into rows showing name, time, status, an order-number
 * line and a thumbnail, and keeps each order's selection in isChoice. Checkbox taps go to the
 * Context given to the constructor, tagged with the row position, so that Context must also be a
 * View.OnClickListener. getTotalPrice, isAllChoice and getChoiceOrderId read the flags back, and
 * refreshAllCheck sets them all.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.InvoiceListItemViewHolder;
import com.seltedor.mall.model.bean.InvoiceItemBean;
import com.seltedor.mall.utils.ImageUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UserInvoiceMangerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InvoiceItemBean> list = new ArrayList<>();
    private Context context;

    public UserInvoiceMangerAdapter(Context context) {
        this.context = context;
    }

    public List<InvoiceItemBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference without notifying, so callers refresh the view afterwards.
     */
    public void setList(List<InvoiceItemBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_invoice_list_item, parent, false);
        return new InvoiceListItemViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InvoiceListItemViewHolder listItemViewHolder = (InvoiceListItemViewHolder) holder;
        listItemViewHolder.textViewProductTitle.setText(list.get(position).goods_name);//商品名
        listItemViewHolder.textViewOrderTime.setText(list.get(position).add_time);//订购时间
        listItemViewHolder.textViewOrderState.setText(list.get(position).status_name);//订单状态

        // The span range 0 to 4 colors only the four label characters with #818181, leaving the
        // colon and order_sn in the default text color.
        SpannableString orderInfo = new SpannableString("订单编号: " + list.get(position).order_sn);
        orderInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#818181")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        listItemViewHolder.textViewOrderNumber.setText(orderInfo);//订单编号

        ImageUtil.with(context, list.get(position).goods_thumb, listItemViewHolder.imgViewProduct);//缩略图
        listItemViewHolder.checkBoxProduct.setChecked(list.get(position).isChoice);
        // The cast throws ClassCastException at bind time if the Context does not implement
        // View.OnClickListener.
        listItemViewHolder.checkBoxProduct.setOnClickListener((View.OnClickListener) context);
        listItemViewHolder.checkBoxProduct.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * 计算总价格
     */
    public String getTotalPrice(){
        // Adds the order_amount of each chosen order, then rounds half-up to two places. For
        // example, 12.5 and 7.25 chosen give "19.75", and nothing chosen gives "0.0".
        double totalPrice = 0.00;
        int size = list.size();
        if (size > 0){
            for (int i = 0; i < size; i++){
                if (list.get(i).isChoice){
                    totalPrice += list.get(i).order_amount;
                }
            }
        }

        return String.valueOf(new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public void refreshAllCheck(boolean isCheck){
        int size = list.size();
        for (int i = 0; i < size; i++){
            list.get(i).isChoice = isCheck;
        }
        // Rebinds every row so the checkboxes reflect the new flags.
        notifyDataSetChanged();
    }

    /**
     * 判断是否全部选中
     */
    public boolean isAllChoice(){
        // Returns true for an empty list.
        boolean isAll = true;
        int size = list.size();
        if (size > 0){
            for (int i = 0; i < size; i++){
                if (!list.get(i).isChoice){
                    isAll = false;
                    break;
                }
            }
        }
        return isAll;
    }

    /**
     * 获取选中订单的id
     */
    public String getChoiceOrderId(){
        // Builds a comma-joined list of chosen order_id values, such as "8,21", by trimming the
        // final comma; returns "" when nothing is chosen.
        StringBuilder productId = new StringBuilder();
        int size = list.size();

        for (int i = 0; i < size; i++){
            if (list.get(i).isChoice){
                productId.append(list.get(i).order_id);
                productId.append(",");
            }
        }
        int lastDoPosition = productId.lastIndexOf(",");
        if (lastDoPosition < 0) {
            return "";
        }
        return productId.toString().substring(0, lastDoPosition);
    }

}
