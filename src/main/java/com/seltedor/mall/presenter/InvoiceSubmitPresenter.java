/*
 * Submits an invoice request for an order on behalf of InvoiceSubmitActivity. The fields go into
 * the default parameter map, which is passed as is to the service through Api.addNetWork with an
 * IDataObserver. Only success is reported to the activity, and completion calls
 * hideProgressDialog.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.InvoiceSubmitContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.InvoiceSubmitActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

public class InvoiceSubmitPresenter extends BasePresenter<InvoiceSubmitActivity> implements InvoiceSubmitContract.IInvoiceSubmitPresenter
{
    private ApiService apiService = Api.getInstance().buildService(ApiService.class);;

    @Override
    public void submitInvoiceData(String order_id
            , String inv_type, String inv_payee, String content, String select_company_code, String select_email)
    {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("order_id",order_id);
        mParamsMap.put("inv_type",inv_type);
        mParamsMap.put("inv_payee",inv_payee);
        // inv_content is sent only when inv_type is "2"; for any other type the content argument
        // is dropped. inv_type must not be null, because equals is called on it.
        if (inv_type.equals("2"))  mParamsMap.put("inv_content",content);
        // The company code goes under the key tax and the email under email, whatever the invoice
        // type.
        mParamsMap.put("tax",select_company_code);
        mParamsMap.put("email",select_email);
        Api.addNetWork(apiService.submitInvoiceData(mParamsMap),
                new IDataObserver<BaseBean>(getView()){
                    @Override
                    protected void onSuccess(BaseBean mResultData) {
                        getView().onSubmitSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideProgressDialog();
                    }
                });
    }
}
