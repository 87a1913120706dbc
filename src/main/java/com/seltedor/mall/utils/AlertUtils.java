/*
 * Shows centered custom toasts through one static ExtendToast, which reads a static Context. The
 * context-taking methods overwrite that context, and the other methods reuse it. Plain messages go
 * into a toast_view layout that is inflated once and then reused. Save messages inflate the layout
 * passed in and cache it until a different layout id arrives.
 */
package com.seltedor.mall.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seltedor.mall.R;

import java.util.Timer;
import java.util.TimerTask;

public class AlertUtils {
    /**
     * Shared by every call. Until a context-taking method or setContext sets it,
     * showMessage(String) shows nothing, because checkInit returns false.
     */
    private static Context mContext;
    private static ExtendToast mToast;

    static {
        mToast = new ExtendToast();
    }

    /**
     * In layout toasts, a message longer than 15 characters gets duration 1 (Toast.LENGTH_LONG);
     * otherwise it gets 0 (LENGTH_SHORT).
     */
    private static int THRESHOLD = 15;

    public static Context getContext() {
        return mContext;
    }

    public static void setContext(Context context) {
        mContext = context;
    }

    /**
     * The context given here replaces the stored one for all later calls as well.
     */
    public static void showMessage(Context context, String message) {
        mContext = context;
        mToast.showMessage(message);
    }

    public static void showMessage(String message) {
        mToast.showMessage(message);
    }

    public static void showMessage(int resosuceId) {
        mToast.showMessage(resosuceId);
    }

    public static void showNetworkError() {
        showMessage("网络异常");
    }

    public static void showSaveMessage(Context context, String message, int layoutRes) {
        mContext = context;
        mToast.showSaveMessage(message, layoutRes);
    }

    public static void showSaveMessage(Context context, String message, int layoutRes, int imageRes) {
        mContext = context;
        mToast.showSaveMessage(message, layoutRes, imageRes);
    }

    private static class ExtendToast {
        private Toast mToast;
        private View toastView;
        private TextView messageView;

        private View customerView;
        private int customerLayoutRes;

        /**
         * Returns false when there is no context. The view is inflated on the first call that has
         * a context and reused afterwards, so a later context change does not re-inflate it.
         */
        private boolean checkInit() {
            if (mContext == null)
                return false;
            if (messageView == null || toastView == null) {
                toastView = LayoutInflater.from(mContext).inflate(R.layout.toast_view, null);
                messageView = toastView.findViewById(R.id.title_text);
            }
            return true;
        }

        //居中显示文字toast
        private synchronized void showToast(String message) {
            if (TextUtils.isEmpty(message))
                return;

            // Every message that passes the empty check sets cnt to 1000, so it is shown through
            // showMyToast.
            int cnt = 0;

            if (message.length() > 0) {
                cnt = 1000;
            }

            // A new Toast is created for each call, but all of them share the same cached
            // toastView and messageView.
            mToast = new Toast(mContext);
            mToast.setView(toastView);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            messageView.setText(message);
            if (cnt == 1000) {
                showMyToast(mToast, cnt);
            } else {
                mToast.setDuration(cnt);
                mToast.show();
            }
        }

        //循环显示
        public void showMyToast(final Toast toast, final int cnt) {
            // The first timer shows the toast at 0 ms and every 3000 ms after; the second timer
            // cancels both after cnt ms. With cnt 1000, the toast is shown once and cancelled at
            // 1000 ms, before the first repeat.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    toast.show();
                }
            }, 0, 3000);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    toast.cancel();
                    timer.cancel();
                }
            }, cnt);
        }

        public void showMessage(int messageResource) {
            // Does nothing until mContext is set, like showMessage(String).
            if (mContext == null)
                return;
            String message = mContext.getResources().getString(messageResource);
            showMessage(message);
        }

        public void showMessage(String message) {
            if (checkInit()) {
                showToast(message);
            }
        }

        /**
         * Passes imageRes 0.
         */
        public void showSaveMessage(String text, int layoutRes) {
            showLayoutToast(text, layoutRes, 0);
        }

        public void showSaveMessage(String text, int layoutRes, int imageRes) {
            showLayoutToast(text, layoutRes, imageRes);
        }


        //加载自定义的布局
        private synchronized void showLayoutToast(String message, int layoutRes, int imageRes) {
            if (TextUtils.isEmpty(message))
                return;

            int cnt = 0;

            // For example, a 16-character message gets cnt 1; a 15-character one keeps 0.
            if (message.length() > THRESHOLD) {
                cnt = 1;
            }

            mToast = new Toast(mContext);
            // The inflated layout is cached until a call passes another layoutRes. The message goes
            // to its title_text, where it has one; imageRes is not bound.
            if (customerView == null || customerLayoutRes != layoutRes) {
                customerView = LayoutInflater.from(mContext).inflate(layoutRes, null);
                customerLayoutRes = layoutRes;
            }
            // A layout with no title_text view shows its own content unchanged.
            TextView textView = customerView.findViewById(R.id.title_text);
            if (textView != null) {
                textView.setText(message);
            }
            mToast.setView(customerView);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(cnt);
            mToast.show();
        }
    }

}
