/*
 * Holds one earnings record entirely as strings: who it came from, the goods and order it belongs
 * to, the share amount and type, a status with its reason, and several timestamps.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class EarningsBean implements Serializable {

    public String from_nick_name;
    public String goods_name;
    public String from_user_name;
    public String percentage;
    public String opt_time;
    public String memo;

    public String order_id;
    public String order_sn;
    public String order_amount;
    public String percentage_type;

    public String status;
    public String status_reason;
    public String reg_time;
    public String percentage_in_time;
    public String order_create_time;
    public String order_receive_time;


}
