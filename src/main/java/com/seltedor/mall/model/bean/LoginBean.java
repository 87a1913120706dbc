/*
 * Login result: token, user id, cookie values, username, message, and first-login and binding
 * flags.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    public String mt;
    public String user_id;
    public LoginCookieBean cookie;
    public String username;
    public String msg;
    public int is_first;// 1第一次
    public int is_bind; //1:已绑定；0：未绑定
    public int bind_status; //1:表示绑定来源的邀请码，2:表示已有上级无需修改，3:表示无绑定来源的邀请码

    /**
     * Prints only mt, user_id and cookie. LoginCookieBean has no toString of its own, so cookie
     * shows as the default object text.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "mt='" + mt + '\'' +
                ", user_id='" + user_id + '\'' +
                ", cookie=" + cookie +
                '}';
    }
}
