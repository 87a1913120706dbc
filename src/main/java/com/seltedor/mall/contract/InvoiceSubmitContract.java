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
         * Every field is a string, passed as entered. The invoice type, title, tax
         * number and email make up the invoice request data.
         */
        void submitInvoiceData(String orderId,
                               String invType,
                               String invPayee,
                               String invContent,
                               String bankNo,
                               String email);

    }

}
