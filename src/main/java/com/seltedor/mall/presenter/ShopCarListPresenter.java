package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.ShopCarListContract;
import com.seltedor.mall.ui.activity.ShopCarActivity;

/**
 * 购物车页面的Presenter
 */
public class ShopCarListPresenter extends BasePresenter<ShopCarActivity> implements ShopCarListContract.IShopCarListPresenter {
}
