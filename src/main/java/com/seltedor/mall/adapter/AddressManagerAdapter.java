/*
 * Lists a user's saved addresses. Each row shows name, phone, the joined address and a default
 * badge, and the row whose address_id equals the id given at construction gets a visible, checked
 * checkbox. Binding that row records its position, which callers read through getCurrentPosition.
 * Click handling is left to the hosting Context: it must implement View.OnClickListener, and each
 * clickable view carries its row position as its tag so the listener can find the item.
 */
package com.seltedor.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.viewholder.AddressManagerViewHolder;
import com.seltedor.mall.model.bean.UserAddressItemBean;

import java.util.List;

public class AddressManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stays -1 until the row that matches addressId has been bound; the match is found only during
     * binding.
     */
    private int currentPosition = -1;
    private List<UserAddressItemBean> list;
    private String addressId;

    public AddressManagerAdapter(Context context, List<UserAddressItemBean> list, String addressId){
        this.context = context;
        this.list = list;
        this.addressId = addressId;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item,parent,false);
        return new AddressManagerViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final AddressManagerViewHolder addressManagerViewHolder = (AddressManagerViewHolder)holder;
        // Casting here throws ClassCastException if the Context does not implement
        // View.OnClickListener.
        addressManagerViewHolder.textViewAddressEdit.setOnClickListener((View.OnClickListener) context);
        addressManagerViewHolder.textViewAddressEdit.setTag(position);
        addressManagerViewHolder.relAddressItem.setOnClickListener((View.OnClickListener) context);
        addressManagerViewHolder.relAddressItem.setTag(position);
        addressManagerViewHolder.textViewUserName.setText(list.get(position).consignee);
        addressManagerViewHolder.textViewUserPhone.setText(list.get(position).tel);

        // The text is cleared before appending because holders are recycled; otherwise a reused
        // row would keep the previous address. For province A, city B, district C and address D
        // the result is "A B C D".
        addressManagerViewHolder.textViewUserAddress.setText("");
        addressManagerViewHolder.textViewUserAddress.append(list.get(position).province+" ");
        addressManagerViewHolder.textViewUserAddress.append(list.get(position).city+" ");
        addressManagerViewHolder.textViewUserAddress.append(list.get(position).district+" ");
        addressManagerViewHolder.textViewUserAddress.append(list.get(position).address);

        // A value of "1" marks the default address. equals is called on the bean's field, so a
        // null is_default throws.
        if(list.get(position).is_default.equals("1")){
            addressManagerViewHolder.textViewDefault.setVisibility(View.VISIBLE);
        }else{
            addressManagerViewHolder.textViewDefault.setVisibility(View.GONE);
        }

        // With a null addressId, equals returns false for every row, so no checkbox is shown and
        // currentPosition stays -1.
        if(list.get(position).address_id.equals(addressId)){
            currentPosition = position;
            addressManagerViewHolder.checkBoxDefault.setVisibility(View.VISIBLE);
            addressManagerViewHolder.checkBoxDefault.setChecked(true);
        }else{
            addressManagerViewHolder.checkBoxDefault.setChecked(false);
            addressManagerViewHolder.checkBoxDefault.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }

        return 0;
    }
}
