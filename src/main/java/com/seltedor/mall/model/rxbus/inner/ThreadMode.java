package com.seltedor.mall.model.rxbus.inner;

/**
 * The thread a @Subscribe method is called on.
 */
public enum ThreadMode {
    /**
     * The main (UI) thread.
     */
    MAIN_THREAD,
    /**
     * The thread that posts the event.
     */
    POSTING
}
