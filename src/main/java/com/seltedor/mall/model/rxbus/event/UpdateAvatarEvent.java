package com.seltedor.mall.model.rxbus.event;

import com.seltedor.mall.model.rxbus.IEvent;

/**
 * The user's data changed; with no avatar url the receiver reloads the user info.
 */
public class UpdateAvatarEvent implements IEvent {

    /**
     * No code in this class assigns it, so getAvatarUrl returns null.
     */
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
