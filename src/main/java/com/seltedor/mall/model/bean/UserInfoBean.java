/*
 * Serializable user profile record whose fields, money included, are all kept as text; toString
 * prints only some of them.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {


    /**
     * from_nick_name : sadfdsf
     * user_name : sadfdsf
     * user_money : 0.00
     * other : 今日待处理订单支付、待发货、待收获、待评价
     */

    public String birthday;
    public String invite_code;
    public String invite_other;
    public String invite_name;
    public String other;
    public String rank_name;
    public String maybe;
    public String wait;
    public String email;
    public String user_money;
    public String user_name;
    public String nick_name;

    /**
     * Prints six of the twelve fields; the value under the from_nick_name label comes from
     * nick_name, and user_money appears as received, e.g. "0.00".
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "from_nick_name='" + nick_name + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_money='" + user_money + '\'' +
                ", other='" + other + '\'' +
                ", birthday='" + birthday + '\'' +
                ", invite_code='" + invite_code + '\'' +
                '}';
    }
}
