package com.seltedor.mall.contract;

import android.content.Context;

/**
 * Search screen contract: category choice by dialog, then a search submission carrying an optional
 * time range and type.
 */
public interface SearchContract {

    interface ISearch extends BaseContract.IBase {

        void onChoiceCategory(String categoryName);

        void onSearchResult(String key, String categoryId);
    }

    interface ISearchPresenter extends BaseContract.IBasePresenter {

        void showCategoryChooseDialog(Context context, int selectPosition);

        void getCategoryListData();

        /**
         * All criteria travel as Strings; blank values stand for unused filters at the caller's
         * discretion.
         */
        void submitSearch(String key, String categoryId, String startTime, String endTime, String type);
    }
}
