/*
 * One page of promotion orders with page size, page count and total.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class PromotionOrderDataBean implements Serializable {

    public List<PromotionOrderBean> list;

    public int pageSize;
    public int pageCount;
    public int total;

}
