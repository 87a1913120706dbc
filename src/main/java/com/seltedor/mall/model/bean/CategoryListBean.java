/*
 * A top-level category entry with the same fields and flags as its items, holding its sub-items in
 * sub.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryListBean implements Serializable {

    /**
     * cat_id : 2
     * parent_id : 0
     * cat_name : 商品分类
     * url :
     * level : 1
     */

    public String cat_id;
    public String parent_id;
    public String cat_name;
    public String cat_ico;
    public String url;
    public String level;
    public boolean isCategoryTitle=false;
    /**
     * initAllCategoryList in CategoryDataBean sets this to true for entries of the select group.
     */
    public boolean isPick=false;
    /**
     * Starts as an empty list, so loops over sub, such as those in CategoryDataBean's country
     * methods, work even when no items are added.
     */
    public ArrayList<CategoryItemBean> sub=new ArrayList<>();


    @Override
    public String toString() {
        return "CategoryListBean{" +
                "sub=" + sub +
                ", cat_id='" + cat_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", cat_name='" + cat_name + '\'' +
                ", cat_ico='" + cat_ico + '\'' +
                ", url='" + url + '\'' +
                ", level='" + level + '\'' +
                ", isCategoryTitle=" + isCategoryTitle +
                ", isPick=" + isPick +
                '}';
    }
}
