/*
 * A page of circle items with its page size.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class CircleListBean implements Serializable {

    public int pageSize;
    public List<CircleItemBean> list;

    /**
     * True when list is non-null and holds at least pageSize items.
     */
    public boolean isFullList() {
        return null != this.list && this.list.size() >= pageSize;
    }
}
