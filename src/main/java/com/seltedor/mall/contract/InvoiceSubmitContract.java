package com.seltedor.mall.contract;

public interface InvoiceSubmitContract {

    /**
     * Invoice form. Only success is reported back to the view.
     */
    interface IInvoiceSubmit extends BaseContract.IBase {

        void onSubmitSuccess();

    }

    interface IInvoiceSubmitPresenter extends BaseContract.IBasePresenter {

        /**
         * Every field is a string, passed as entered. Bank details and a combined
         * address-and-phone string make up the invoice title data.
         */
        void submitInvoiceData(String invoiceId,
                               String companyName,
                               String companyTax,
                               String depositBank,
                               String bankNo,
                               String invoiceAddressPhone);

    }

}
