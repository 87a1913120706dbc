/*
 * Declares empty view and presenter contracts that add nothing to the base ones.
 */
package com.seltedor.mall.contract;

public interface WebViewContract {

    interface IWebView extends BaseContract.IBase {

    }

    interface IWebViewPresenter extends BaseContract.IBasePresenter {

    }
}
