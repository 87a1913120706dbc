/*
 * Lets a presenter load category data for a search country list and pass it to the view, which can
 * also be told to refresh its right-hand item list or check the network.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.bean.CategoryItemBean;

import java.util.ArrayList;

public interface SearchCountryListContract {

    interface ISearchCountryList extends BaseContract.IBase {

        void onCategorySuccess(CategoryDataBean bean);

        void refreshCategoryRightData(ArrayList<CategoryItemBean> list);

        void checkNetWork();
    }

    interface ISearchCountryListPresenter extends BaseContract.IBasePresenter {

        void getCategoryListData();
    }
}
