package com.seltedor.mall.contract;

import android.content.Context;

/**
 * Search screen contract: category choice by dialog, then a search submission carrying an optional
 * price range, keywords and country.
 */
public interface SearchContract {

    interface ISearch extends BaseContract.IBase {

        void onChoiceCategory(String categoryName);

        void onSearchResult(String url, String msg);
    }

    interface ISearchPresenter extends BaseContract.IBasePresenter {

        void showCategoryChooseDialog(Context context, int selectPosition);

        void getCategoryListData();

        /**
         * All criteria travel as Strings; blank values stand for unused filters at the caller's
         * discretion.
         */
        void submitSearch(String minPrice, String maxPrice, String keyword1, String keyword2, String countryId);
    }
}
