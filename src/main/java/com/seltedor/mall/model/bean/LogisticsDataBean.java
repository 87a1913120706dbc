/*
 * Tracking result: an int state code and a list of tracking steps, with a method that turns the
 * code into a status label.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class LogisticsDataBean implements Serializable {

    public int state;
    public List<LogisticsItemBean> data;

    /**
     * Maps codes 0 through 7 to labels such as in transit (0), signed (3) or returned (6). Any
     * other code gives an empty string.
     */
    public String getStateTitle() {
        String content = "";
        switch (state) {
            case 0:
                content = "在途";
                break;
            case 1:
                content = "揽收";
                break;
            case 2:
                content = "疑难";
                break;
            case 3:
                content = "已签收";
                break;
            case 4:
                content = "退签";
                break;
            case 5:
                content = "派件";
                break;
            case 6:
                content = "退回";
                break;
            case 7:
                content = "转投";
                break;
        }
        return content;
    }
}
