/*
 * One fan entry: user name, nickname, registration time and an extra field.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class FansBean implements Serializable {

    public String other;

    public String user_name;
    public String nick_name;
    public String reg_time;
}
