package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.RecommendUserInfo;

public interface BindUserContract {

    /**
     * Shows who the recommender is and confirms that binding succeeded.
     */
    interface IBindUser extends BaseContract.IBase {

        void onRecommendInfoSuccess(RecommendUserInfo data);

        void onBindRecommondSuccess();

    }

    interface IBindUserPresenter extends BaseContract.IBasePresenter {

        /**
         * Looks up the recommender from an invite code. Binding then uses that user's code.
         */
        void getRecommendInfo(String code);

        void bindRecommendUser(String userCode);

    }

}
