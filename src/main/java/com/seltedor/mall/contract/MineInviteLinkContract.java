/*
 * Invite link screen: getShareData requests share data, which returns to the view as a
 * UserShareBean via onUserShareDataSuccess.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.UserShareBean;

public interface MineInviteLinkContract {

    interface IMineInviteLink extends BaseContract.IBase {

        void onUserShareDataSuccess(UserShareBean result);

    }

    interface IMineInviteLinkPresenter extends BaseContract.IBasePresenter {

        void getShareData();

    }

}
