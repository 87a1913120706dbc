/*
 * Delivery address parts together with the shipped goods entries.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderLogisticsListBean implements Serializable {

    public String province;
    public String city;
    public String district;
    public String address;

    public List<OrderLogisticsItemBean> list;

    /**
     * Joins the four parts with no separators; for example, parts A, B, C and D give ABCD.
     */
    public String getFullAddress(){
        return province+city+district+address;
    }

}
