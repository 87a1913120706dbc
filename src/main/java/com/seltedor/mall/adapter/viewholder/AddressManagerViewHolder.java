/*
 * Holds the widgets of one address row so an adapter can fill them without searching the view tree
 * on every bind. The constructor resolves each widget by id once, against the inflated item view,
 * and keeps it in a public field that callers read and write directly.
 */
package com.seltedor.mall.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;

public class AddressManagerViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewAddressEdit;
    public RelativeLayout relAddressItem;
    public TextView textViewUserName;
    public TextView textViewUserPhone;
    public TextView textViewUserAddress;
    public CheckBox checkBoxDefault;
    public TextView textViewDefault;
    /**
     * A layout missing one of these ids leaves the matching field null, so the failure shows up at
     * the first use during binding rather than here.
     */
    public AddressManagerViewHolder(@NonNull View itemView) {
        super(itemView);
        // The lookups assume each id is bound to that widget type in the layout; a different type
        // throws ClassCastException here.
        textViewAddressEdit = itemView.findViewById(R.id.textViewAddressEdit);
        relAddressItem = itemView.findViewById(R.id.relAddressItem);
        textViewUserName = itemView.findViewById(R.id.textViewUserName);
        textViewUserPhone = itemView.findViewById(R.id.textViewUserPhone);
        textViewUserAddress = itemView.findViewById(R.id.textViewUserAddress);
        checkBoxDefault = itemView.findViewById(R.id.checkBoxDefault);
        textViewDefault = itemView.findViewById(R.id.textViewDefault);
    }

}
