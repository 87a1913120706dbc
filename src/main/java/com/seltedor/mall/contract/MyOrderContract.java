/*
 * Order screen view contract with nothing beyond the shared base view.
 */
package com.seltedor.mall.contract;

public interface MyOrderContract {
    interface IMyOrder extends BaseContract.IBase{

    }
}
