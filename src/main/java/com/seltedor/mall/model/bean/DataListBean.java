/*
 * A generic page of results with total, page size and page count.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class DataListBean<T> implements Serializable {

    public int total;
    public int pageSize;
    public int pageCount;
    public List<T> list;
}
