/*
 * Declares empty view and presenter contracts that add nothing to the base ones.
 */
package com.seltedor.mall.contract;

public interface WXPayEntryContract {

    interface IWXPayEntry extends BaseContract.IBase {

    }

    interface IWXPayEntryPresenter extends BaseContract.IBasePresenter {

    }
}
