/*
 * The presenter submits a name, card number and picture path for identity verification, and the
 * view is called only on success.
 */
package com.seltedor.mall.contract;

public interface UserIdCardAuthContract {

    interface IUserIdCardAuth extends BaseContract.IBase {
        void onUserAuthSuccess();
    }

    interface IUserIdCardAuthPresenter extends BaseContract.IBasePresenter {
        void submitUserAuthData(String userName, String cardNumber, String picPath);
    }
}
