/*
 * One page of orders with page count, page size and total.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDataBean implements Serializable {

    public  List<OrderBean> list;
    public  int pageCount;
    public  int pageSize;
    public  int total;
}
