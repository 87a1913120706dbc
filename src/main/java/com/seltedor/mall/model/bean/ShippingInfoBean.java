/*
 * Carrier name and tracking number with one shipping entry.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class ShippingInfoBean implements Serializable {

    public String shipping_name;
    public String invoice_no;
    public ShippingBean shipping;
}
