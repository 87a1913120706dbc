package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.bean.CategoryItemBean;

import java.util.ArrayList;

public interface CategoryContract {

    /**
     * Category page view. The left data arrives whole, while the right items arrive paged.
     */
    interface ICategory extends BaseContract.IBase {

        void onCategorySuccess(CategoryDataBean result);

        /**
         * isLoadMore tells the view to append the page rather than replace the list.
         */
        void refreshCategoryRightData(boolean isLoadMore, ArrayList<CategoryItemBean> result);

        /**
         * Lets the presenter ask the view to check the network before or after a load.
         */
        void checkNetWork();

    }

    interface ICategoryPresenter extends BaseContract.IBasePresenter {

        void getCategoryListData();

    }

}
