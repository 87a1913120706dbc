/*
 * Invoice manager contract: the presenter loads the invoice list and, for a set of selected
 * orders, asks for their total invoice price; the view receives both results and has a hook to
 * recompute its shown total.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.InvoiceTotalPriceBean;
import com.seltedor.mall.model.bean.UserInvoiceListBean;

public interface UserInvoiceManagerContract {

    interface IUserInvoiceManager extends BaseContract.IBase {

        void onPageListSuccess(UserInvoiceListBean bean);

        void onInvoiceTotalPrice(InvoiceTotalPriceBean bean);

        void refreshTotalPrice();
    }

    interface IUserInvoiceManagerPresenter extends BaseContract.IBasePresenter {

        void getPageListData();

        /**
         * orderIds identifies the selected orders; its format is set by the caller.
         */
        void getInvoiceTotalPrice(String orderIds);
    }
}
