/*
 * Pairs a product list view with its presenter: the presenter fetches a page of products under
 * sort, category, region, price and keyword filters, fetches the filter options and adds goods to
 * the cart, and each result goes back to the view.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.ProductFilterData;
import com.seltedor.mall.model.bean.ProductListBean;

public interface ProductListContract {

    interface IProductList extends BaseContract.IBase {
        void onProductListSuccess(ProductListBean bean);

        void onFail();

        void changeFilter(int sortType);

        void onAddShopCarSuccess();

        void onAddShopCarFail();

        void onProductFilterSuccess(ProductFilterData filterData);
    }

    interface IProductListPresenter extends BaseContract.IBasePresenter {

        /**
         * Every filter goes in as a string, the price bounds too, so callers format numbers
         * themselves; page is the only numeric argument.
         */
        void getProductListData(int page,
                                String sort,
                                String order,
                                String category,
                                String region,
                                String priceMin,
                                String priceMax,
                                String keyword1,
                                String keyword2,
                                String keyword,
                                String brand);

        void getFilterData();

        void addShopCar(String goodsId, String goodsType);
    }
}
