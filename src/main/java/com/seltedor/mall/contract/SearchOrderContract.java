/*
 * Declares an empty view contract for order search that adds nothing to the base view.
 */
package com.seltedor.mall.contract;

public interface SearchOrderContract {

    interface ISearchOrder extends BaseContract.IBase {

    }
}
