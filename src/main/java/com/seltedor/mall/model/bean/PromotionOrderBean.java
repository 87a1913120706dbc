package com.seltedor.mall.model.bean;

import java.io.Serializable;

/**
 * Promotion order row; status and status_code are ints, and the other fields are Strings.
 */
public class PromotionOrderBean implements Serializable {

    /*
     * "order_id": "28",
     * "order_sn": "2021050210293",
     * "order_amount": "319.00",
     * "order_create_time": "2021-05-02",
     * "order_receive_time": "",
     * "percentage": "1.00",
     * "status": 1,
     * "status_code": 1,
     * "status_name": "已退款",
     * "status_reason": "货物破损",
     * "goods_id": "32",
     * "goods_name": "登峰手机手机手机手机手机手机 阿斯顿发斯蒂芬七三斯蒂芬 林顿流口水林顿流口水",
     * "goods_thumb": "http://192.168.88.95:8090/data/thumbnail_images/200x200/6009ff339342d266581.png",
     * "percentage_in_time": "",
     * "comment_status": "",
     * "after_sale_status": "",
     * "add_time": "2021-05-02",
     * "pay_name": "余额支付",
     * "pay_code": "balance"
     */

    public String order_id;
    public String order_sn;
    public String order_amount;
    public String order_create_time;
    public String order_receive_time;
    public String percentage;

    public int status;
    public String status_name;
    public int status_code;
    public String status_reason;
    public String goods_id;
    public String goods_name;
    public String goods_thumb;

    public String percentage_in_time;
    public String comment_status;
    public String after_sale_status;
    public String add_time;
    public String pay_name;
    public String pay_code;


}
