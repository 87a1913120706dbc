/*
 * One order line offered for invoicing, with amount, status, order numbers, goods name, thumbnail,
 * add date and an isChoice flag that starts false.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class InvoiceItemBean implements Serializable {

    /**
     * Held as a double here, unlike the string amount in InvoiceTotalPriceBean.
     */
    public  double order_amount;// 1972
    public  String status_name;//"待商家确认",

    public  String order_id;//"400",
    public  String order_sn;//"2021042815448",
    public  String goods_name;//"阿道夫手摇手表一个价格几千块",
    public  String goods_thumb;//"http://192.168.88.95:8090/douyi/public/images/202104/28390930a072dfc04.jpg",
    public  String add_time;//"2021-04-28"

    public  boolean isChoice;


    /**
     * Leaves out order_amount and isChoice.
     */
    @Override
    public String toString() {
        return "InvoiceItemBean{" +
                "order_id='" + order_id + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_thumb='" + goods_thumb + '\'' +
                ", add_time='" + add_time + '\'' +
                ", status_name='" + status_name + '\'' +
                '}';
    }
}
