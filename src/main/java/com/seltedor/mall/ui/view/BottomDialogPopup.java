/*
 * Shows a bottom sheet with camera, album and cancel choices, built on the XPopup BottomPopupView:
 * getImplLayoutId supplies the content layout, onCreate looks up the three text views and
 * registers this as their click listener, and onClick reports the choice to the optional callback.
 */
package com.seltedor.mall.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.seltedor.mall.R;
import com.seltedor.mall.utils.PicDialogItemClick;

/**
 * 选择拍照或相册的底部弹窗
 */
public class BottomDialogPopup extends BottomPopupView implements View.OnClickListener {

    private TextView textViewCamera;
    private TextView textViewPicMap;
    private TextView tvCancel;
    private PicDialogItemClick picDialogItemClick;

    /**
     * 点击回调事件绑定
     *
     * @param picDialogItemClick
     */
    public void setPicDialogItemClick(PicDialogItemClick picDialogItemClick) {
        // May be set before or after showing, since onClick reads the field at tap time; when it
        // is null, taps just dismiss.
        this.picDialogItemClick = picDialogItemClick;
    }

    public BottomDialogPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_pic_choice_dialog;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        textViewCamera = this.findViewById(R.id.textViewCamera);
        textViewPicMap = this.findViewById(R.id.textViewPicMap);
        tvCancel = this.findViewById(R.id.tv_cancel);

        textViewCamera.setOnClickListener(this);
        textViewPicMap.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch calls the callback before dismiss, so the callback runs while the popup is
        // still showing; clicks on any other view fall through without dismissing.
        switch (view.getId()) {
            case R.id.textViewCamera:
                if (picDialogItemClick != null) {
                    picDialogItemClick.onCameraClick();
                }
                dismiss();
                break;
            case R.id.textViewPicMap:
                if (picDialogItemClick != null) {
                    picDialogItemClick.onPicMapClick();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (picDialogItemClick != null) {
                    picDialogItemClick.onCancel();
                }
                dismiss();
                break;
        }
    }
}
