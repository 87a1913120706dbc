/*
 * Loads the address list with only the default request parameters and passes the list field of the
 * response data to the address-manager activity, hiding the progress dialog once the request
 * completes.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.AddressManagerContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.UserAddressBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.AddressManagerActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

public class AddressManagerPresenter extends BasePresenter<AddressManagerActivity> implements
    AddressManagerContract.IAddressManagerPresenter {

  /**
   * Service proxy built once when the presenter is created.
   */
  private ApiService apiService = Api.getInstance().buildService(ApiService.class);

  @Override
  public void getUserAddressList() {

    // The request map holds only the defaults from RequestParamsUtil; nothing else is added.
    HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

    Api.addNetWork(
        apiService.getUserAddressData(mParamsMap),
        new IDataObserver<BaseBean<UserAddressBean>>(getView()) {
          @Override
          protected void onSuccess(BaseBean<UserAddressBean> mResultData) {

                ((AddressManagerActivity) getView()).onAddressListSuccess(mResultData.getData().list);

          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }

          @Override
          public void onComplete() {
            // The dialog is hidden only from onComplete, after the base completion handling has
            // run.
            super.onComplete();
            AddressManagerPresenter.this.hideProgressDialog();
          }
        });
  }
}
