/*
 * Serializable wrapper for the invoice list payload, holding InvoiceItemBean entries.
 */
package com.seltedor.mall.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserInvoiceListBean implements Serializable {
    public List<InvoiceItemBean> list;
}
