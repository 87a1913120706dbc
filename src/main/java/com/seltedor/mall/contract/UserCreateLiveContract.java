/*
 * Declares the steps for creating a live room: the presenter uploads a cover picture from a local
 * path, loads categories and shows a wheel dialog to pick one, then creates the room; the view
 * gets the upload result, the chosen category and the created room.
 */
package com.seltedor.mall.contract;

import android.content.Context;

import com.seltedor.mall.model.bean.LiveCategoryItemBean;
import com.seltedor.mall.model.bean.LiveCreateBean;
import com.seltedor.mall.model.bean.UserPicFileBean;

public interface UserCreateLiveContract {

    interface IUserCreateLive extends BaseContract.IBase {

        void onUserPicSuccess(UserPicFileBean data);

        void onChoiceCategory(LiveCategoryItemBean data);

        void onCrateLiveRoomSuccess(LiveCreateBean data);

    }

    interface IUserCreateLivePresenter extends BaseContract.IBasePresenter {

        void showWheelSingleDialog(Context context,int position);

        void updateUserPic(String path);

        void getCategoryList();

        /**
         * livePicUrl is expected to be the value returned by a previous cover upload.
         */
        void createLiveRoom(String roomId,String categoryType,String livePicUrl,String roomTitle);
    }
}
