package com.seltedor.mall.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar colour and icon tint.
 */
public final class Eyes {

    /**
     * Colours the status bar; isLightColor gives it dark icons (API 23+) so they show on a light
     * colour.
     */
    public static void setStatusBarLightMode(Activity activity, int color, boolean isLightColor) {
        Window window = activity.getWindow();
        // With FLAG_TRANSLUCENT_STATUS set the window does not draw the colour given below, so it
        // is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes; every other visibility flag the decor view
            // already holds is kept.
            decor.setSystemUiVisibility(isLightColor ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
