/*
 * Login contract: the presenter requests a phone code and logs in by phone and code or by WeChat
 * openId. The view gets the results, or goBindPhone with the LoginBean to bind a phone.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LoginBean;

public interface LoginContract {

    interface ILogin extends BaseContract.IBase {

        void onPhoneCodeSuccess(BaseBean result);

        void onLoginSuccess(LoginBean result);

        void goBindPhone(LoginBean result);

    }

    interface ILoginPresenter extends BaseContract.IBasePresenter {

        void getPhoneCode(String phone);

        void submitLogin(String phone, String code);

        /**
         * openId is the WeChat user's openid, not a phone verification code.
         */
        void submitWeiXinLogin(String openId);

    }

}
