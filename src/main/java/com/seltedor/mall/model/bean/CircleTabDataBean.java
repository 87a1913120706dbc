/*
 * Wraps the list of circle tab types, each a category name and id, as parsed from the server.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class CircleTabDataBean implements Serializable {

    /**
     * list : [{"cat_name":"会议","cat_id":"17"},{"cat_name":"线上主播","cat_id":"34"},{"cat_name":"简历工具","cat_id":"35"}]
     */

    public List<CircleTypeItemBean> list;
}
