/*
 * Presenter for SearchOrderActivity that adds nothing to BasePresenter.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.ui.activity.SearchOrderActivity;

public class SearchOrderPresenter extends BasePresenter<SearchOrderActivity> {

}
