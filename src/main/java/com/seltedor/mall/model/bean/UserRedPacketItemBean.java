/*
 * Serializable entry for one balance change, with its signed amount, description, time and unit
 * all kept as text.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class UserRedPacketItemBean implements Serializable {


    /**
     * user_money : -0.02
     * change_desc : 消费积分
     * change_time : 2017-12-21 18:32
     * unit : 积分
     */

    public String user_money;
    public String change_desc;
    public String change_time;
    public String unit;

    /**
     * Prints all four fields; the amount appears exactly as received, so the sample value prints
     * as '-0.02'.
     */
    @Override
    public String toString() {
        return "UserRedPacketItemBean{" +
                "user_money='" + user_money + '\'' +
                ", change_desc='" + change_desc + '\'' +
                ", change_time='" + change_time + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
