/*
 * Empty presenter that ties WXPayEntryActivity to BasePresenter and adds no requests of its own.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.WXPayEntryContract;
import com.seltedor.mall.wxapi.WXPayEntryActivity;

public class WXPayEntryPresenter extends BasePresenter<WXPayEntryActivity> implements WXPayEntryContract.IWXPayEntryPresenter {
}
