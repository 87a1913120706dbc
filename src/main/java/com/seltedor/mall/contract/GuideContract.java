/*
 * Guide screen contract; the view can move to the main page.
 */
package com.seltedor.mall.contract;

public interface GuideContract {

    interface IGuide extends BaseContract.IBase{

        void goMainPage();

    }

    interface IGuidePresenter extends BaseContract.IBasePresenter {

    }

}
