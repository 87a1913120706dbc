/*
 * One red packet discount: name and money amount, both strings as in the sample.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class OrderRedPacketItemBean implements Serializable {

    /**
     *
     *         "name": "666",
     *         "money": "400.00"
     *
     */
    public  String name;
    public  String money;
}
