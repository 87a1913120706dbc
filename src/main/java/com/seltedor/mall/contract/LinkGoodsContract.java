/*
 * Linked goods view contract, adding nothing beyond the shared base view.
 */
package com.seltedor.mall.contract;

public interface LinkGoodsContract {

    interface ILinkGoods extends BaseContract.IBase {

    }

}
