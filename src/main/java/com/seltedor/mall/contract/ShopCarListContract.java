/*
 * Declares empty view and presenter contracts for a cart list that add nothing to the base types.
 */
package com.seltedor.mall.contract;

public interface ShopCarListContract {

    interface IShopCarList extends BaseContract.IBase {

    }

    interface IShopCarListPresenter extends BaseContract.IBasePresenter {

    }
}
