/*
 * One selectable brand or category filter option, with an int server flag and a boolean that
 * starts false.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class FilterItemBean implements  Serializable{

    public String brand_id;
    public String cat_id;

    public String brand_name;
    public String cat_name;
    public int is_select;

    public boolean isSelect = false;


}
