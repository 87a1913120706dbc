/*
 * Shows a block of HTML in a WebView. getInstance attaches the given bundle as arguments, initData
 * copies its "string_bundle" value into mHtml, and initView loads that string, so initView depends
 * on initData having run first.
 */
package com.seltedor.mall.ui.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.presenter.DetailShowPresenter;

/**
 * Goods detail tab: shows the goods description html handed in as "string_bundle".
 */
public class DetailShowFragment extends BaseRxDisposableFragment<DetailShowFragment, DetailShowPresenter> {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Stays null when there are no arguments or the key is absent; only initView reads it.
     */
    private String mHtml;

    public static DetailShowFragment getInstance(Bundle bundle) {
        DetailShowFragment fragment = new DetailShowFragment();
        // setArguments keeps the bundle with the fragment, which is where initData later reads it
        // from.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_detail_show;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        if (arguments != null) {
            mHtml = arguments.getString("string_bundle");
        }
    }

    @Override
    protected void initView() {
        // The string is loaded as text/html in utf-8, with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, mHtml, "text/html", "utf-8", null);
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected DetailShowPresenter createPresenter() {
        return new DetailShowPresenter();
    }
}
