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
         * Two overloads exist; the int form also reports which cart row was updated.
         */
        void onUpdateByCount2Success();

        void onUpdateByCount2Success(int cartId);

        void showDelProductDialog();

        void showAddCountDialog(String countNumber);
    }

    interface IShopCarPresenter extends BaseContract.IBasePresenter {

        void getProductListData(int numberPage);

        void updateByCount(String cartId, String count);

        /**
         * Unlike updateByCount, this variant also sends the goods attributes.
         */
        void updateByCount2(String cartId, String count, String goodsAttr);
    }
}
