/*
 * Product search for a live room: the presenter pages results by keyword and adds or removes
 * products by id; option success reports only an int type.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.ProductListBean;

public interface LiveProductSearchContract {

    interface ILiveProductSearch extends BaseContract.IBase {

        void onProductListSuccess(ProductListBean result);

        void onOptionSuccess(int type);

    }

    interface ILiveProductSearchPresenter extends BaseContract.IBasePresenter {

        void getProductList(String keyword, int currentPage);

        void addProduct(String productId);

        void delProduct(String productId);

    }

}
