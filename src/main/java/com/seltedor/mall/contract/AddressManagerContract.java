/*
 * View and presenter pair for the address list: getUserAddressList fetches the addresses,
 * delivered through onAddressListSuccess as UserAddressItemBean items.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.UserAddressItemBean;

import java.util.List;

public interface AddressManagerContract {

    interface IAddressManager extends BaseContract.IBase {

        void onAddressListSuccess(List<UserAddressItemBean> result);

    }

    interface IAddressManagerPresenter extends BaseContract.IBasePresenter {

        void getUserAddressList();

    }
}
