package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.GuideContract;
import com.seltedor.mall.ui.activity.GuideActivity;

/**
 * Presenter for GuideActivity; it declares no methods of its own.
 */
public class GuidePresenter extends BasePresenter<GuideActivity> implements GuideContract.IGuidePresenter {


}
