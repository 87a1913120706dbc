package com.seltedor.mall.ui.view.refreshview;

/**
 * <p> LoadMoreView monitored.
 */
public interface FooterViewListener {

    /**
     * load more is loading.
     */
    void onLoadingMore();

    /**
     * load more no data.
     */
    void onNoMore();

    /**
     * load more is error.
     */
    void onError();
}
