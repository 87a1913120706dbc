/*
 * Profile screen contract: the view receives tip and user info beans and the linked phone as a
 * plain string; the presenter declares only getLinkPhone.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.MySelfTipBean;
import com.seltedor.mall.model.bean.UserInfoBean;

public interface MyselfContract {

    interface IMyself extends BaseContract.IBase {

        void getUserTipSuccess(BaseBean<MySelfTipBean> result);

        void getUserInfoSuccess(BaseBean<UserInfoBean> result);

        void onLinkPhoneSuccess(String phone);

    }

    interface IMyselfPresenter extends BaseContract.IBasePresenter {

        void getLinkPhone();

    }
}
