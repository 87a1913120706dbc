/*
 * Referrer details: invite code, nickname and an extra field, all strings.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class RecommendUserInfo implements Serializable {

    /**
     * "invite_code": "XHK1245",
     * "other": "44",
     * "nick_name": "测试添加"
     */
    public String invite_code;
    public String nick_name;
    public String other;

}
