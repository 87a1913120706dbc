package com.seltedor.mall.ui.view.refreshview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Base of the load-more footer of CustomRefreshView; it keeps the view so that it can ask it to
 * load again.
 */
public abstract class BaseFooterView extends FrameLayout implements FooterViewListener {

    protected CustomRefreshView refreshView;

    public BaseFooterView(Context context) {
        super(context);
    }

    /**
     * refreshView stays null until this is called, so subclasses must check it.
     */
    public void setCustomRefreshView(CustomRefreshView refreshView) {
        this.refreshView = refreshView;
    }
}
