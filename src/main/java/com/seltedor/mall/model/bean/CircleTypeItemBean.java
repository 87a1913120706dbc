/*
 * One circle tab type, a category name with its id, both kept as strings; toString prints both.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class CircleTypeItemBean implements Serializable {

    /**
     * cat_name : 会议
     * cat_id : 17
     */

    public String cat_name;
    public String cat_id;

    @Override
    public String toString() {
        return "CircleTypeItemBean{" +
                "cat_name='" + cat_name + '\'' +
                ", cat_id='" + cat_id + '\'' +
                '}';
    }
}
