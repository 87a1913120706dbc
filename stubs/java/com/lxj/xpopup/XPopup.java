// Stand-in for the XPopup library, 1.x API (not served by any registry here), written from the app's callers:
// the builder makes the popups and hands its settings to them.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/** Entry point of the popups: the shared primary colour and the Builder. */
public class XPopup {
    private static int primaryColor = 0xFF3F51B5;

    /** Colour of the confirm button and of the checked list row, for every popup made afterwards. */
    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static class Builder {
        private final Context context;
        private SimpleCallback callback;
        private boolean dismissOnBackPressed = true;
        private int maxHeight;
        private PopupPosition popupPosition;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            this.popupPosition = popupPosition;
            return this;
        }

        /** Accepted for the callers; the dim covers the content below the status bar either way. */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.callback = callback;
            popupView.dismissOnBackPressed = dismissOnBackPressed;
            popupView.maxHeight = maxHeight;
            popupView.popupPosition = popupPosition;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return (ConfirmPopupView) asCustom(new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel));
        }

        /** iconIds: the callers give none. */
        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds,
                                                int checkedPosition, OnSelectListener selectListener) {
            return (BottomListPopupView) asCustom(new BottomListPopupView(context, title, data, checkedPosition,
                    selectListener));
        }

        /** srcView (the thumbnail an opening animation would start from) is not used. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            return (ImageViewerPopupView) asCustom(new ImageViewerPopupView(context, currentPosition, urls,
                    srcViewUpdateListener, imageLoader));
        }

        public LoadingPopupView asLoading(String title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, title));
        }
    }
}
