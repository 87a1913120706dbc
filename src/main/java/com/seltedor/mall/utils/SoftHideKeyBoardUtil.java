package com.seltedor.mall.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * With content drawn under a transparent status bar, adjustResize no longer shrinks the window when
 * the keyboard opens. This shrinks the activity's content view to the part the keyboard leaves
 * visible, and restores it when the keyboard closes.
 */
public final class SoftHideKeyBoardUtil {

    private final View content;
    private int lastVisibleBottom;

    private SoftHideKeyBoardUtil(Activity activity) {
        // The first child of the content frame is the view passed to setContentView, so this must
        // be called after setContentView.
        content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Runs after every layout pass, which includes the keyboard opening or closing.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeContent();
            }
        });
    }

    public static void assistActivity(Activity activity) {
        // Only the listener keeps this instance alive.
        new SoftHideKeyBoardUtil(activity);
    }

    private void resizeContent() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // An unchanged frame is skipped. This also stops the requestLayout below from repeating
        // through its own layout pass.
        if (visible.bottom == lastVisibleBottom) {
            return;
        }
        lastVisibleBottom = visible.bottom;
        int rootHeight = content.getRootView().getHeight();
        int[] location = new int[2];
        // location[1] is the content's top in the window, so the new height ends at the keyboard's
        // top edge.
        content.getLocationInWindow(location);
        // Example: root 2000 px, visible bottom 1200, content top 0. The 800 px covered exceeds
        // 500, so the height becomes 1200.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // A covered quarter of the screen or more means the keyboard is open.
        params.height = rootHeight - visible.bottom > rootHeight / 4
                ? visible.bottom - location[1] : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
    }
}
