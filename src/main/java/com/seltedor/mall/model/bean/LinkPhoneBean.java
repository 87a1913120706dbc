/*
 * Holds a single contact telephone number as a string.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class LinkPhoneBean implements Serializable {

    public String tel;
}
