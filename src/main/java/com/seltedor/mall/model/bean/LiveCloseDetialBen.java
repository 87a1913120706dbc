/*
 * Summary for a closed live session: sales total, view count and time, all as strings.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class LiveCloseDetialBen implements Serializable {

    /**
     * "sale_total": "0.00",
     * "view_num": "0",
     * "time": ""
     */

    public String sale_total;
    public String view_num;
    public String time;
}
