/*
 * Main screen: the presenter fetches the cart count and checks versions; the view shows the count
 * and opens URLs.
 */
package com.seltedor.mall.contract;

public interface MainContract {

    interface IMain extends BaseContract.IBase{

        void openBrowser(String url);

        void refreshShopCarCount(int count);

    }

    interface IMainPresenter extends BaseContract.IBasePresenter {

        void getShopCartCount();

        void checkVersion();

        void showUpdateDialog();

    }

}
