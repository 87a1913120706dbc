package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

/**
 * The month chosen on the earnings screen, for its pages to reload.
 */
public class ChooseDateEvent implements IEvent {

    /**
     * Set once in the constructor. Receivers read it through getmDate.
     */
    private final String mDate;

    public ChooseDateEvent(String mDate) {
        this.mDate = mDate;
    }

    public String getmDate() {
        return mDate;
    }
}
