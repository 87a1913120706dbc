/*
 * Connects a settings view and presenter; the presenter fetches user info and the view receives
 * it.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.UserInfoBean;

public interface SetContract {

    interface ISet extends BaseContract.IBase {

        void onUserInfoSuccess(UserInfoBean data);
    }

    interface ISetPresenter extends BaseContract.IBasePresenter {

        void getUserInfo();
    }
}
