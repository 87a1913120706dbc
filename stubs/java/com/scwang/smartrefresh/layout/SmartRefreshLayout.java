// Stand-in for SmartRefreshLayout 1.x (not served by any registry here; the served 2.x moved packages): the app
// only uses it as the container of its web page, so it is a plain FrameLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
