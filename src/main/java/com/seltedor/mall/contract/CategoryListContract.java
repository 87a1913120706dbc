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
         * isLoadMore set means append, and unset means replace the right-hand list.
         */
        void refreshCategoryRightData(boolean isLoadMore, ArrayList<CategoryItemBean> result);

        void checkNetWork();

    }

    interface ICategoryListPresenter extends BaseContract.IBasePresenter {

        void getCategoryListData();

    }

}
