/*
 * Serializable holder for one saved address, with a helper that joins its region parts.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class UserAddressItemBean implements Serializable {

    /**
     * consignee : dsf
     * address : dsf
     * address_id : 254
     */

    public String consignee;
    public String address;
    public String tel;
    public String address_id;
    public String province;
    public String city;
    public String district;
    public String is_default;

    /**
     * No separator is added: parts "A", "B", "C" give "ABC", and a null part appears as the text
     * "null".
     */
    public String getProvinceInfo(){
        return province+city+district;
    }
}
