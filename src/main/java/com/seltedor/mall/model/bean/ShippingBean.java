/*
 * One shipping status entry: status, area code, time, text and ftime strings.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class ShippingBean implements Serializable {

    public String status;
    public String areaCode;
    public String time;
    public String context;
    public String ftime;
}
