package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.ProductListBean;

/**
 * Shopping cart contract covering paging, quantity updates and dialogs.
 */
public interface ShopCarContract {

    interface IShopCar extends BaseContract.IBase {

        void onProductListSuccess(ProductListBean bean);

        void onFail();

        void refreshTotalPrice();

        void updateProductCount();

        /**
         * Two overloads exist; the int form also reports the maximum count the server allows.
         */
        void onUpdateByCount2Success();

        void onUpdateByCount2Success(int count);

        void showDelProductDialog();

        void showAddCountDialog(String countNumber);
    }

    interface IShopCarPresenter extends BaseContract.IBasePresenter {

        void getProductListData(int numberPage);

        void updateByCount(String productId, String updateType);

        /**
         * Unlike updateByCount, this variant also sends an explicit item count.
         */
        void updateByCount2(String productId, String updateType, String count);
    }
}
