/*
 * One shipped goods entry: id, name, thumbnail, carrier name and tracking number.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class OrderLogisticsItemBean implements Serializable {

    public String goods_id;
    public String goods_name;
    public String goods_thumb;
    public String shipping_name;
    public String invoice_no;

}
