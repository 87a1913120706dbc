/*
 * Sends address create, update and delete requests built on the default request parameters, and
 * reports success to the address-edit activity. saveAddress picks the endpoint from address_id: an
 * empty id adds a new address through addUserAddress, and any other id updates through saveAddress
 * with the id included. Each request goes to Api.addNetWork with an observer that notifies the
 * activity only when the response and its data are non-null. The same observer hides the progress
 * dialog when the stream completes.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.AddressEditContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.AddressEditActivity;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.HashMap;

public class AddressEditPresenter extends BasePresenter<AddressEditActivity> implements
    AddressEditContract.IAddressEditPresenter {

  /**
   * Service proxy built once per presenter and reused by all three requests.
   */
  private ApiService apiService = Api.getInstance().buildService(ApiService.class);

  @Override
  public void saveAddress(String address_id, String consignee, String province, String city,
      String district, String address, String tel, String is_default) {
    HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
    // This check and the one below test the same value, so address_id is sent exactly when the
    // update endpoint is used; e.g. "" adds a new address, "12" updates address 12.
    if (!StringUtils.isEmpty(address_id)) {
      mParamsMap.put("address_id", address_id);
    }
    // These fields are put unconditionally, so a null argument goes into the map as a null value.
    mParamsMap.put("consignee", consignee);
    mParamsMap.put("province", province);
    mParamsMap.put("city", city);
    mParamsMap.put("district", district);
    mParamsMap.put("address", address);
    mParamsMap.put("tel", tel);
    mParamsMap.put("is_default", is_default);
    if (StringUtils.isEmpty(address_id)){
      Api.addNetWork(
          apiService.addUserAddress(mParamsMap),
          new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
              // A response whose data is null is treated as not saved, and the activity is not
              // notified.
              if (mResultData != null && mResultData.getData() != null) {
                ((AddressEditActivity) getView()).onSaveAddressSuccess();
              }
            }

            @Override
            public void onError(Throwable e) {
              super.onError(e);
            }

            @Override
            public void onComplete() {
              // The progress dialog is hidden here after the base completion handling; onError
              // adds nothing of its own.
              super.onComplete();
              AddressEditPresenter.this.hideProgressDialog();
            }
          });
    } else {
      Api.addNetWork(
          apiService.saveAddress(mParamsMap),
          new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
              if (mResultData != null && mResultData.getData() != null) {
                ((AddressEditActivity) getView()).onSaveAddressSuccess();
              }
            }

            @Override
            public void onError(Throwable e) {
              super.onError(e);
            }

            @Override
            public void onComplete() {
              super.onComplete();
              AddressEditPresenter.this.hideProgressDialog();
            }
          });
    }

  }

  @Override
  public void delAddress(String address_id) {
    HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
    // Deletion needs only the id, and its success is reported through the same
    // onSaveAddressSuccess callback as create and update.
    mParamsMap.put("address_id", address_id);
    Api.addNetWork(
        apiService.delUserAddress(mParamsMap),
        new IDataObserver<BaseBean>(getView()) {
          @Override
          protected void onSuccess(BaseBean mResultData) {
            if (mResultData != null && mResultData.getData() != null) {
              ((AddressEditActivity) getView()).onSaveAddressSuccess();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }

          @Override
          public void onComplete() {
            super.onComplete();
            AddressEditPresenter.this.hideProgressDialog();
          }
        });
  }
}
