package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods' comments, handed from the goods detail to its comment page in a Bundle.
 */
public class CommentDataBean implements Serializable {

    /**
     * Null until set. The Bundle needs CommentBean to be Serializable as well.
     */
    private List<CommentBean> list;

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }
}
