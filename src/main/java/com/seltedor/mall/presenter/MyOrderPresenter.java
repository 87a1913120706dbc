/*
 * Binds MyOrderActivity to the base presenter and adds no requests.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.ui.activity.MyOrderActivity;

public class MyOrderPresenter extends BasePresenter<MyOrderActivity>{

}
