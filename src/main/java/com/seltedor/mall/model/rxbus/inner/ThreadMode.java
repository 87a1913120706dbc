package com.seltedor.mall.model.rxbus.inner;

/**
 * The thread a @Subscribe method is called on: the main (UI) thread.
 */
public enum ThreadMode {
    /**
     * BusManager never reads this value. It always delivers on the main thread.
     */
    MAIN_THREAD
}
