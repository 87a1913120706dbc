/*
 * Pairs a goods id with its chosen presale date string.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class ParmsProductBean implements Serializable {

    public String goods_id;
    //预售日期
    public String presell_date;
}
