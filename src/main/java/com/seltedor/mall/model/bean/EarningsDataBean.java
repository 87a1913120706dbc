/*
 * One page of earnings records with paging counts, plus summary figures kept as strings.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class EarningsDataBean implements Serializable {


    public List<EarningsBean> list;

    public int pageSize;
    public int pageCount;
    public int total;

    public String count;
    public String wait;
    public String month_count;
    public String maybe;

}
