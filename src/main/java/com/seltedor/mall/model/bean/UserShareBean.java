/*
 * Serializable payload of the user/share call: a code plus share image and link values.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class UserShareBean implements Serializable {

    /**
     * code : 6656
     */

    public String code;
    public String share_qrcode;
    public String share_bg;
    public String share_url;
    public String share_page;
}
