/*
 * Holds the invoice total amount as a decimal string.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;

public class InvoiceTotalPriceBean implements Serializable {

    /**
     * "order_amount": "1500.00"
     */
    public  String order_amount;
}
