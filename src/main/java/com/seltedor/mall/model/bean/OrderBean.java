/*
 * One order in a list: ids, order number, goods name and thumbnail, add time, status, payment, and
 * comment and after-sale states, all strings.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    public String order_id;
    public String order_sn;
    public String goods_name;
    public String goods_thumb;

    public String add_time;
    public String status_name;
    public String status_code;
    public String pay_name;
    public String pay_code;

    public String comment_status;
    public String after_sale_status;
}
