/*
 * Pairs the address edit view with a presenter that saves or deletes an address by id; the view
 * hears back when saving succeeds.
 */
package com.seltedor.mall.contract;

public interface AddressEditContract {

    interface IAddressEdit extends BaseContract.IBase {

        void onSaveAddressSuccess();

        void showCityWheelDialog();

    }

    interface IAddressEditPresenter extends BaseContract.IBasePresenter {

        void saveAddress(String addressId, String userName, String province, String city, String district, String address, String tel, String defaultFlag);

        void delAddress(String addressId);

    }
}
