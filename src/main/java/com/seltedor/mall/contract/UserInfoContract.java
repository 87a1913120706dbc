/*
 * Connects a profile view and presenter: the presenter fetches user info, uploads a new picture
 * from a path and saves edited info, and each result reaches the view through its own callback.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.UserInfoBean;
import com.seltedor.mall.model.bean.UserPicFileBean;

public interface UserInfoContract {

    interface IUserInfo extends BaseContract.IBase {

        void onUserInfoSuccess(UserInfoBean data);

        void onUpdateInfoSuccess();

        void onUserPicSuccess(UserPicFileBean data);
    }

    interface IUserInfoPresenter extends BaseContract.IBasePresenter {

        void getUserInfo();

        void updateUserPic(String picPath);

        void updateUserInfo(UserInfoBean param);
    }
}
