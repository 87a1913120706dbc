/*
 * Requests goods through LiveProductSearchPresenter and shows the replies through
 * LiveProductSearchAdapter. currentPage decides whether a reply replaces the list or extends it,
 * and isCanLoadMore gates the next page request from scrolling. Row taps reach onClick, which
 * picks add or remove from the row's is_add. onOptionSuccess then updates the row remembered in
 * optionPosition.
 */
package com.seltedor.mall.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.LiveProductSearchAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.LiveProductSearchContract;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.LiveAddRecommenEvent;
import com.seltedor.mall.presenter.LiveProductSearchPresenter;

/**
 * The anchor picks the goods of the live: searches the shop's goods page by page and adds each
 * to the live or removes it, telling the live room (LiveAddRecommenEvent).
 */
public class LiveProductSearchActivity extends BaseRxDisposableActivity<LiveProductSearchActivity, LiveProductSearchPresenter> implements LiveProductSearchContract.ILiveProductSearch, View.OnClickListener {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LiveProductSearchAdapter liveProductSearchAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The page last asked for; the search starts again at 1.
     */
    private int currentPage = 1;
    /**
     * True while a next page may exist and none is being loaded.
     */
    private boolean isCanLoadMore;
    /**
     * The row whose add or remove is under way.
     */
    private int optionPosition;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_live_product_search;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("添加商品");
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        liveProductSearchAdapter = new LiveProductSearchAdapter(mContext);
        recyclerView.setAdapter(liveProductSearchAdapter);
        // No keyword yet, so the first page of the unfiltered list loads as soon as the view is
        // built.
        mPresenter.getProductList("", currentPage);
    }

    @Override
    protected void initAction() {
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // editor actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    clickSearch();
                    return true;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Clearing the flag before the request keeps further scroll events from asking for
                // the same page twice, and the reply sets it again. Example: with 20 rows loaded,
                // reaching row index 19 asks for page 2.
                if (isCanLoadMore && linearLayoutManager.findLastVisibleItemPosition() >= liveProductSearchAdapter.getItemCount() - 1) {
                    isCanLoadMore = false;
                    // The keyword is read again here, so text typed without pressing search
                    // changes what later pages are filtered by.
                    mPresenter.getProductList(editTextSearch.getText().toString().trim(), ++currentPage);
                }
            }
        });
    }

    @Override
    protected LiveProductSearchPresenter createPresenter() {
        return new LiveProductSearchPresenter();
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.textViewSearch)
    void clickSearch() {
        hideSoftKeyboard(editTextSearch);
        // Resetting to 1 makes the next reply replace the list instead of appending to it.
        currentPage = 1;
        mPresenter.getProductList(editTextSearch.getText().toString().trim(), currentPage);
    }

    /**
     * A row's add or remove button (the adapter tags it with its position).
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textViewOption) {
            // The tag holds the row's position as an Integer. Only one row is tracked at a time:
            // onOptionSuccess updates whichever position is stored here when the reply arrives.
            optionPosition = (int) v.getTag();
            ProductItemBean item = liveProductSearchAdapter.getList().get(optionPosition);
            // is_add 0 makes the tap add the goods; any other value removes it.
            if (item.is_add == 0) {
                mPresenter.addProduct(item.goods_id);
            } else {
                mPresenter.delProduct(item.goods_id);
            }
        }
    }

    @Override
    public void onProductListSuccess(ProductListBean result) {
        // Page 1 is a fresh search, so the old rows go; later pages append.
        if (currentPage == 1) {
            liveProductSearchAdapter.getList().clear();
        }
        liveProductSearchAdapter.getList().addAll(result.list);
        // Only a full page allows another load. Example: with pageSize 10, a reply of 10 rows
        // keeps paging, while a reply of 7 rows stops it.
        isCanLoadMore = result.list.size() >= result.pageSize;
        liveProductSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOptionSuccess(int type) {
        // The reported type becomes the row's is_add, so the next tap on this row picks add or
        // remove from it. A LiveAddRecommenEvent is then posted on the bus.
        liveProductSearchAdapter.getList().get(optionPosition).is_add = type;
        liveProductSearchAdapter.notifyItemChanged(optionPosition);
        BusManager.getBus().post(new LiveAddRecommenEvent());
    }
}
