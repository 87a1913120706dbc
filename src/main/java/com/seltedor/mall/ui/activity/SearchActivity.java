/*
 * Advanced search form with a price range, two keywords, a country chosen on
 * SearchCountryListActivity and a category chosen in a presenter dialog. clickSearch checks the
 * price range and passes the values and countryId to the presenter, which answers through
 * onSearchResult. An empty message there opens the returned URL in AppWebViewActivity. The country
 * choice goes out in a Bundle and comes back through onActivityResult under request code 1001,
 * while the category choice is held in the presenter and reported back through onChoiceCategory.
 */
package com.seltedor.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.SearchContract;
import com.seltedor.mall.presenter.SearchPresenter;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

public class SearchActivity extends BaseRxDisposableActivity<SearchActivity, SearchPresenter> implements SearchContract.ISearch {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewCountryValue)
    TextView textViewCountryValue;
    @BindView(R.id.textViewCategoryName)
    TextView textViewCategoryName;

    @BindView(R.id.editTextHighPrice)
    EditText editTextHighPrice;
    @BindView(R.id.editTextLowPrice)
    EditText editTextLowPrice;
    @BindView(R.id.editTextKeyWord)
    EditText editTextKeyWord;
    @BindView(R.id.editTextKeyWord2)
    EditText editTextKeyWord2;

    /**
     * Set from the country screen's result and set to "" by resetSearch; it is null until a
     * country is first chosen, and is sent with every search.
     */
    public String countryId;
    public String countryTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_reuslt;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("高级搜索");
        // Category data is requested while the view is built, before any category dialog is
        // opened.
        mPresenter.getCategoryListData();
    }

    @OnClick({R.id.relChoiceCountry})
    void clickCountry() {
        Bundle mBundle = new Bundle();
        // The current choice goes out under the same keys that onActivityResult reads back.
        mBundle.putSerializable("countryId", countryId);
        mBundle.putSerializable("countryTitle", countryTitle);
        goActivityForResult(mBundle, SearchCountryListActivity.class, 1001);
    }

    @OnClick({R.id.textViewSubmitSearch})
    void clickSearch() {
        String minPrice = StringUtils.checkEmpty(editTextLowPrice.getText().toString().trim());
        String maxPrice = StringUtils.checkEmpty(editTextHighPrice.getText().toString().trim());
        // The range is checked only when both bounds are filled; a single bound is passed on
        // without a check.
        if (!StringUtils.isEmpty(minPrice) && !StringUtils.isEmpty(maxPrice)) {
            // Non-numeric text such as a lone "." is refused and no search is submitted.
            float minPirce, maxPirce;
            try {
                minPirce = Float.parseFloat(minPrice);
                maxPirce = Float.parseFloat(maxPrice);
            } catch (NumberFormatException e) {
                ToastUitls.show("价格格式不正确!");
                return;
            }
            // For example, a low of 50 and a high of 20 fails here: the high field is cleared and
            // nothing is submitted. Equal bounds pass.
            if (maxPirce < minPirce) {
                ToastUitls.show("最高价不能小于最低价!");
                editTextHighPrice.setText("");
                return;
            }
        }

        String keyWord1 = StringUtils.checkEmpty(editTextKeyWord.getText().toString().trim());
        String keyWord2 = StringUtils.checkEmpty(editTextKeyWord2.getText().toString().trim());

        // countryId may be null if no country was ever chosen, or "" after a reset.
        mPresenter.submitSearch(minPrice, maxPrice, keyWord1, keyWord2, countryId);
    }

    @OnClick({R.id.textViewReset})
    void resetSearch() {
        textViewCategoryName.setText("请选择");
        // The category is cleared through the presenter, because the chosen item is held there.
        mPresenter.setCategoryItemBean(null);
        countryId = "";
        textViewCountryValue.setText("请选择");

        editTextHighPrice.setText("");
        editTextLowPrice.setText("");
        editTextKeyWord.setText("");
        editTextKeyWord2.setText("");
    }

    @OnClick({R.id.relCategory})
    void clickCategory() {
        mPresenter.showCategoryChooseDialog(mContext, 0);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK from the country screen is handled; any other result code keeps the
        // earlier country.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // If no data comes back, countryTitle keeps its old value and that value is
                    // shown again.
                    if (data != null) {
                        countryId = data.getStringExtra("countryId");
                        countryTitle = data.getStringExtra("countryTitle");
                    }
                    textViewCountryValue.setText(countryTitle);
                    break;
            }
        }
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }


    @Override
    public void onChoiceCategory(String categoryName) {
        textViewCategoryName.setText(categoryName);
    }

    @Override
    public void onSearchResult(String url, String msg) {
        // A non-empty message means the search produced no page; it is shown as a toast. Otherwise
        // the URL opens in the in-app web view.
        if (!StringUtils.isEmpty(msg)) {
            ToastUitls.show(msg);
        } else {
            Intent mIntent = new Intent();
            mIntent.putExtra("url", url);
            mIntent.setClass(mContext, AppWebViewActivity.class);
            startActivity(mIntent);
        }
    }
}
