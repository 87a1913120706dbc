/*
 * Keeps an order search history and starts searches from it. initData loads the saved history
 * bean, and initView shows its list. A search can come from the keyboard's search action, the
 * search button or a tap on a history entry, and it ends by opening SearchResultActivity with the
 * keyword and closing this screen. mSearchList and mBean.list are one and the same list, so saving
 * mBean after any change to mSearchList stores the current history.
 */
package com.seltedor.mall.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.SearchAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.common.OnItemClickListener;
import com.seltedor.mall.contract.SearchOrderContract;
import com.seltedor.mall.model.bean.SearchBean;
import com.seltedor.mall.model.bean.SearchDataBean;
import com.seltedor.mall.presenter.SearchOrderPresenter;
import com.seltedor.mall.utils.ActivityUtils;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.SPUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 订单搜索
 */
public class SearchOrderActivity extends BaseRxDisposableActivity<SearchOrderActivity, SearchOrderPresenter> implements SearchOrderContract.ISearchOrder {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    TextView btn_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_clear)
    TextView btnClear;
    private List<SearchBean> mSearchList;
    private SearchAdapter adapter;
    private SearchDataBean mBean;


    @Override
    protected void initData() {
        // Three cases: nothing saved creates a new bean with an empty list, a saved bean with a
        // list reuses that list, and a saved bean without one gets a new empty list attached.
        mBean = SPUtil.getObject("search_key", "sp_search_data", SearchDataBean.class);
        if (mBean == null) {
            mBean = new SearchDataBean();
            mSearchList = new ArrayList<>();
            mBean.list = mSearchList;
        } else if (mBean.list != null) {
            mSearchList = mBean.list;
        } else {
            mSearchList = new ArrayList<>();
            mBean.list = mSearchList;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SearchAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Depends on initData having already set mSearchList.
        adapter.refreshData(mSearchList);
    }

    @Override
    protected void initAction() {
        // Returning true for the search action consumes it, and any other editor action falls
        // through to the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });

        adapter.setOnDeleteListener(new SearchAdapter.OnDeleteItemListener() {
            @Override
            public void onDelete(SearchBean bean, int position) {
                // Removes by index, then saves at once so the deletion outlives this screen.
                mSearchList.remove(position);
                adapter.refreshData(mSearchList);
                SPUtil.putObject("search_key", mBean, "sp_search_data");
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<SearchBean>() {
            @Override
            public void onItemClick(View itemView, int viewType, SearchBean data, int position) {
                // A history tap searches directly and does not reorder the history, because
                // checkList is skipped.
                goSearchResult(data.searchName);
            }
        });
    }

    private void startSearch() {
        String searchKey = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            AlertUtils.showMessage("请输入搜索关键词");
            return;
        }
        // The length is counted after trimming, so " a " fails with length 1 while "ab" passes.
        if (searchKey.length() < 2) {
            AlertUtils.showMessage("请输入多于1个字的关键词");
            return;
        }
        // The history is updated and saved first, because goSearchResult finishes this activity.
        checkList(searchKey);
        goSearchResult(searchKey);
    }

    @Override
    protected SearchOrderPresenter createPresenter() {
        return new SearchOrderPresenter();
    }

    @OnClick({R.id.iv_back, R.id.btn_search, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.btn_search:
                startSearch();
                break;
            case R.id.btn_clear:
                mSearchList.clear();
                // The whole preferences file is cleared instead of saving an empty bean, and the
                // in-memory list is emptied to match.
                SPUtil.clearFile("sp_search_data");
                adapter.refreshData(mSearchList);
                break;
        }
    }

    private void goSearchResult(String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("object_bundle", searchKey);
        // The keyword travels under the bundle key "object_bundle".
        goActivity(bundle, SearchResultActivity.class);
        finish();
    }

    /**
     * Moves searchKey to the front of the history. Equal entries are removed first (an exact,
     * case-sensitive match), so a repeated search appears only once.
     */
    private void checkList(String searchKey) {
        Iterator<SearchBean> ite = mSearchList.iterator();
        while (ite.hasNext()) {
            SearchBean bean = ite.next();
            if (bean.searchName.equals(searchKey)) {
                ite.remove();
            }
        }

        int size = mSearchList.size();
        // When more than 20 entries remain, the last and oldest is dropped before the insert. For
        // example, 21 entries become 20 and then 21 again after the new key is added.
        if (size > 20) {
            mSearchList.remove(size - 1);
        }

        SearchBean searchBean = new SearchBean();
        searchBean.searchName = searchKey;
        // New keys go in at index 0, so the list runs from newest to oldest.
        mSearchList.add(0, searchBean);
        adapter.refreshData(mSearchList);
        SPUtil.putObject("search_key", mBean, "sp_search_data");
    }

}
