package com.seltedor.mall.model.bean;

import java.util.List;

/**
 * The earlier chat messages of a live room (anchor/commentlist).
 */
public class LiveHistoryCommentData {

    /**
     * Null when the answer carries no list.
     */
    public List<ChatMessageItemBean> list;

    public List<ChatMessageItemBean> getList() {
        return list;
    }
}
