/*
 * Result of placing an order: pay_type and pay_data strings, as in the sample response.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class SubmitOrderSuccessBean implements Serializable {

    /**
     *     "msg": "下单成功",
     *     "success": true,
     *     "error": 200,
     *     "data": {
     *         "pay_type": "0",
     *         "pay_data": "推送数据"
     *     },
     */
    public String pay_type;
    public String pay_data;

    /**
     * Prints both fields, with pay_data in full.
     */
    @Override
    public String toString() {
        return "SubmitOrderSuccessBean{" +
                "pay_type='" + pay_type + '\'' +
                ", pay_data='" + pay_data + '\'' +
                '}';
    }
}
