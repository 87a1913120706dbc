/*
 * The presenter loads the user's red packet data in one call with no paging arguments, and the
 * view receives it.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.UserRedPacketDataBean;

public interface UserRedPacketContract {

    interface IUserRedPacket extends BaseContract.IBase {

        void onRedPacketListSuccess(UserRedPacketDataBean bean);
    }

    interface IUserRedPacketPresenter extends BaseContract.IBasePresenter {

        void getRedPacketData();
    }
}
