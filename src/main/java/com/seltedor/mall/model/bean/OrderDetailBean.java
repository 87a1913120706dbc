/*
 * Full order detail: number, status and times, recipient and address parts, amounts, payment,
 * note, comment and after-sale states with a reason, goods list, shipping entries and a tracking
 * number.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

    public String order_sn;
    public String status_name;
    public String status_code;
    public String end_time;
    public String now_time;

    public String consignee;
    public String tel;
    public String province;
    public String city;
    public String district;
    public String address;

    public String goods_amount;
    public String order_amount;
    public String pay_name;
    public String pay_code;
    public String postscript;
    public String add_time;

    public String comment_status;
    public String after_sale_status;
    public String reason;


    public List<ProductItemBean> goods_list;

    public List<ShippingInfoBean> shipping_info;
    public String invoice_no;
}
