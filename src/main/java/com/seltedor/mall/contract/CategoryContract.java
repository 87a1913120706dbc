package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.bean.CategoryItemBean;

import java.util.ArrayList;

public interface CategoryContract {

    /**
     * Category page view. The left data arrives whole, while the right items come per left row.
     */
    interface ICategory extends BaseContract.IBase {

        void onCategorySuccess(CategoryDataBean result);

        /**
         * isPick tells the view to use a single column rather than the three-column grid.
         */
        void refreshCategoryRightData(boolean isPick, ArrayList<CategoryItemBean> subCategoryItemBeans);

        /**
         * Lets the presenter ask the view to check the network before or after a load.
         */
        void checkNetWork();

    }

    interface ICategoryPresenter extends BaseContract.IBasePresenter {

        void getCategoryListData();

    }

}
