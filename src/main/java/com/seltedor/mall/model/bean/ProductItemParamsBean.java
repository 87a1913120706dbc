/*
 * Pairs a goods id with an int sort position.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class ProductItemParamsBean implements Serializable {

    public String goods_id;
    public int sort_index;
}
