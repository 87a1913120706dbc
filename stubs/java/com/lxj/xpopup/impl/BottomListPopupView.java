// Stand-in for the XPopup library (not served by any registry here), written from the app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Bottom sheet with a title and a list of texts, each in the row layout given to bindItemLayout (text in tv_text);
 * the checked row is drawn in XPopup's primary colour. Picking a row checks it, reports it and closes the sheet.
 */
public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;
    private int checkedPosition;
    private int itemLayoutId;

    public BottomListPopupView(Context context, CharSequence title, String[] data, int checkedPosition,
                               OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.checkedPosition = checkedPosition;
        this.selectListener = selectListener;
    }

    public BottomListPopupView bindItemLayout(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
        return this;
    }

    @Override
    protected View createImplView() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(15), dp(14), dp(15), dp(14));
        titleView.setText(title);
        box.addView(titleView);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return data.length;
            }

            @Override
            public Object getItem(int position) {
                return data[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = LayoutInflater.from(getContext()).inflate(itemLayoutId, parent, false);
                TextView text = ConfirmPopupView.findText(item, "tv_text");
                text.setText(data[position]);
                if (position == checkedPosition) {
                    text.setTextColor(XPopup.getPrimaryColor());
                }
                return item;
            }
        };
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkedPosition = position;
                adapter.notifyDataSetChanged();
                selectListener.onSelect(position, data[position]);
                dismiss();
            }
        });
        box.addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return box;
    }
}
