/*
 * Presenter bound to DetailShowFragment, adding nothing to BasePresenter.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.ui.fragment.DetailShowFragment;

public class DetailShowPresenter extends BasePresenter<DetailShowFragment> {


}
