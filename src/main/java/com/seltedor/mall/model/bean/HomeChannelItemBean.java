/*
 * One home channel or region tile: image, target url, name, id and an is_cat flag, plus an
 * isSelect flag that starts false.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class HomeChannelItemBean implements Serializable {

    /**
     "img": "http://192.168.88.95:8090/data/category/car.png",
     "url": "static/app/views/index/index.html?id=2&isCat=1",
     "cat_name": "汽车",
     "id": "2",
     "is_cat": "1"
     */
    public String img;
    public String url;
    public String name;
    public String id;
    public String is_cat;

    public boolean isSelect = false;

    /**
     * Prints name under the label cat_name, matching the sample keys above, and leaves isSelect
     * out.
     */
    @Override
    public String toString() {
        return "HomeChannelItemBean{" +
                "img='" + img + '\'' +
                ", url='" + url + '\'' +
                ", cat_name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", is_cat='" + is_cat + '\'' +
                '}';
    }
}
