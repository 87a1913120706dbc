/*
 * Shows a full-width bottom sheet that lists choices in a RecyclerView backed by
 * ChooseBottomItemBean items. Callers fill it through setData, or through setStringsData, which
 * wraps plain strings into beans. A tap on a row marks it checked in the adapter, keeps it as the
 * current choice, dismisses the sheet and then reports the position and item to the
 * OnChooseClickListener. The cancel text reports onCancel through the same listener.
 */
package com.seltedor.mall.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.ChooseBottomAdapter;
import com.seltedor.mall.common.OnItemClickListener;
import com.seltedor.mall.model.bean.ChooseBottomItemBean;
import com.seltedor.mall.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomChoosePopup extends Dialog {
    private RecyclerView recyclerView;
    private TextView tv_title, tv_cancel;
    private List<ChooseBottomItemBean> list;
    private OnChooseClickListener listener;

    private ChooseBottomAdapter adapter;

    /**
     * Holds the last tapped item; it stays null until a row is tapped and is read back through
     * getCheckItem.
     */
    private ChooseBottomItemBean checkBean;
    /**
     * Mirrors the flag last handed to the adapter; it is true until isNeedCheckStatus is called.
     */
    private boolean isNeed = true;

    private Context mContext;

    public BottomChoosePopup(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    public BottomChoosePopup(@NonNull Context context) {
        this(context, R.style.my_dialog);
    }

    public void initView() {
        setContentView(R.layout.layout_bottom_choose_popup);
        Window window = this.getWindow();
        // Without a window this returns before any view is found, which leaves every view field
        // and the adapter null for the later setters.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.bottom_anim);
        // The sheet spans the full display width at the bottom and uses the bottom_anim window
        // animation.
        lp.width = PhoneUtil.getDisplayWidth(mContext);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ChooseBottomAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<ChooseBottomItemBean>() {
            @Override
            public void onItemClick(View view, int viewType, ChooseBottomItemBean item, int position) {
                // The check is stored in the adapter before dismissal, so it stays on that adapter
                // if the same dialog is shown again.
                adapter.setCheckByIndex(position);
                checkBean = item;
                dismiss();
                if (listener != null) {
                    listener.chooseItem(position, item);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a cancel tap neither dismisses nor reports anything.
                if (listener != null) {
                    dismiss();
                    listener.onCancel();
                }
            }
        });
    }


    public ChooseBottomItemBean getCheckItem() {
        return checkBean;
    }

    public void isNeedCheckStatus(boolean isNeed) {
        this.isNeed = isNeed;
        adapter.setIsNeed(isNeed);
    }

    public boolean isNeedCheck() {
        return isNeed;
    }

    public void setTitleName(String tips) {
        tv_title.setText(tips);
    }


    public void setCancleText(String tips) {
        tv_cancel.setText(tips);
    }

    /**
     * A null list is swapped for an empty one, so the adapter is cleared rather than handed null.
     */
    public void setData(List<ChooseBottomItemBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.refreshData(list);
    }

    public void setData(List<ChooseBottomItemBean> list, int postion) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Sets isChecked on the first bean, which changes the caller's own object in place.
        if (list.size() > 0) {
            list.get(0).isChecked = true;
        }
        adapter.refreshData(list);
    }

    /**
     * Each string becomes a bean with only its name set. A null list leaves the current rows as
     * they are, whereas setData clears them.
     */
    public void setStringsData(List<String> list) {
        if (list != null) {
            int length = list.size();
            List<ChooseBottomItemBean> listBean = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                ChooseBottomItemBean bean = new ChooseBottomItemBean();
                bean.name = list.get(i);
                listBean.add(bean);
            }
            adapter.refreshData(listBean);
        }
    }

    public void setStringsData(String[] list) {
        if (list != null) {
            int length = list.length;
            List<ChooseBottomItemBean> listBean = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                ChooseBottomItemBean bean = new ChooseBottomItemBean();
                bean.name = list[i];
                listBean.add(bean);
            }
            adapter.refreshData(listBean);
        }
    }


    public void setChooseClickListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    public interface OnChooseClickListener {
        void chooseItem(int position, ChooseBottomItemBean item);

        void onCancel();
    }
}
