/*
 * Empty presenter that binds HomeWebViewFragment as its view and issues no requests of its own.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.WebViewContract;
import com.seltedor.mall.ui.fragment.HomeWebViewFragment;

public class WebViewPresenter extends BasePresenter<HomeWebViewFragment> implements WebViewContract.IWebViewPresenter {

}
