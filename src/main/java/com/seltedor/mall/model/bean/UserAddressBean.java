/*
 * Wraps the user's saved addresses in one list.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserAddressBean implements Serializable {

    public List<UserAddressItemBean> list;//0是默认地址
}
