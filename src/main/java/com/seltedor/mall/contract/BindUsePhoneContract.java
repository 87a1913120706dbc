package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LoginBean;

public interface BindUsePhoneContract {

    /**
     * View for binding a phone after a third-party login. A confirm dialog shows server text
     * before going on.
     */
    interface IBindUsePhone extends BaseContract.IBase {

        void onPhoneCodeSuccess(BaseBean result);

        void onLoginSuccess(LoginBean result);

        void onShowConfirmDialog(String content);

    }

    interface IBindUsePhonePresenter extends BaseContract.IBasePresenter {

        void getPhoneCode(String phone);

        /**
         * All of the fields are strings, including loginType and confirm. openId links the bound
         * phone to the third-party account.
         */
        void bindUserPhone(String phone,
                           String code,
                           String loginType,
                           String confirm,
                           String openId,
                           String nickname,
                           String headImgUrl);

    }

}
