/*
 * A parsed sub-category entry with id, parent id, name, icon, link and level, plus three flags
 * that start as false.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class CategoryItemBean implements Serializable {

    /**
     * cat_id : 22
     * parent_id : 2
     * cat_name : 柔道教学工具
     * cat_ico :
     * level : 2
     */

    public String cat_id;
    public String parent_id;
    public String cat_name;
    public String cat_ico;
    public String url;
    public String level;
    public boolean isCategoryTitle=false;
    public boolean isPick=false;
    /**
     * Set by CategoryDataBean.initCountryData and read by initChoiceCountry; toString leaves it
     * out.
     */
    public boolean isChoice = false;

    @Override
    public String toString() {
        return "CategoryItemBean{" +
                "cat_id='" + cat_id + '\'' +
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
