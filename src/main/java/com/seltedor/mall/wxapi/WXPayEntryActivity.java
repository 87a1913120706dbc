/*
 * Receives WeChat Pay results through the WeChat open SDK and turns them into an app event. Both
 * onCreate and onNewIntent give the incoming intent to the SDK's handleIntent with this activity
 * as handler, which leads to onResp. onResp converts a pay response into a PayResultBean, posts it
 * as a WeiXinPayEvent on the bus and closes the screen.
 */
package com.seltedor.mall.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.WXPayEntryContract;
import com.seltedor.mall.model.bean.PayResultBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.WeiXinPayEvent;
import com.seltedor.mall.presenter.WXPayEntryPresenter;
import com.seltedor.mall.utils.HLogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseRxDisposableActivity<WXPayEntryActivity, WXPayEntryPresenter> implements IWXAPIEventHandler, WXPayEntryContract.IWXPayEntry {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    	api.handleIntent(getIntent(), this);
	}

	@Override
	protected boolean canSlideClose() {
		return false;
	}

	@Override
	protected int initContentView() {
		return R.layout.pay_result;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initAction() {

	}

	@Override
	protected WXPayEntryPresenter createPresenter() {
		return new WXPayEntryPresenter();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent replaces the stored intent, so getIntent() returns this newer one from now on.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		HLogUtil.d("-----------支付结果------------");
		HLogUtil.d("onPayFinish, errCode = " + resp.errCode);
		HLogUtil.d("-----------支付结果------------");
		// Only pay responses are handled; any other response type leaves the activity open and
		// posts nothing.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			PayResultBean mResultData = new PayResultBean();
			mResultData.payType = 1;
			// errCode 0 maps to payResult "9000" and every other code to "0"; payType is always 1
			// here.
			if (resp.errCode == 0) {
				mResultData.payResult = "9000";
			} else {
				mResultData.payResult = "0";
			}

			WeiXinPayEvent weiXinPayEvent = new WeiXinPayEvent();
			weiXinPayEvent.setPayResultBean(mResultData);
			BusManager.getBus().post(weiXinPayEvent);
			// The event is posted before finish(), so subscribers get the result even though this
			// screen then closes.
			finish();
		}
	}
}
