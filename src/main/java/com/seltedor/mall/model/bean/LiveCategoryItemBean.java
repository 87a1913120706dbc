/*
 * One live-stream category: its type id and display name, both strings.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class LiveCategoryItemBean implements Serializable {

    /**
     *
     *         "type_id": "1",
     *         "name": "手机"
     */
    public String type_id;
    public String name;

}
