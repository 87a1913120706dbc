package com.seltedor.mall.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.UserPicFileBean;

import java.util.ArrayList;
import java.util.List;

public interface LiveAddReportContract {

    /**
     * Live-stream report form. Reasons load first, then pictures upload, then the report is sent.
     */
    interface ILiveAddReport extends BaseContract.IBase {

        void onReportReasonListSuccess(List<String> result);

        void onUserPicSuccess(UserPicFileBean result);

        void onReportLiveSuccess(BaseBean result);

    }

    interface ILiveAddReportPresenter extends BaseContract.IBasePresenter {

        void getReportReason();

        /**
         * Uploads the picked images. The result bean supplies what is then passed as reasonImgUrl
         * to reportLive.
         */
        void updateUserPic(ArrayList<ImageItem> images);

        /**
         * reason and reasonImgUrl are single strings, so several pictures must be joined into one.
         */
        void reportLive(String liveId, String anchorId, String reason, String reasonImgUrl);

    }

}
