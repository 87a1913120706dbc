package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.bean.CategoryItemBean;

import java.util.ArrayList;

public interface CategoryListContract {

    /**
     * Same shape as CategoryContract but kept as its own type. A change to one does not carry over
     * to the other.
     */
    interface ICategoryList extends BaseContract.IBase {

        void onCategorySuccess(CategoryDataBean result);

        /**
         * isPick set means one column, and unset means three columns in the right-hand list.
         */
        void refreshCategoryRightData(boolean isPick, ArrayList<CategoryItemBean> subCategoryItemBeans);

        void checkNetWork();

    }

    interface ICategoryListPresenter extends BaseContract.IBasePresenter {

        void getCategoryListData();

    }

}
