/*
 * Ties LinkGoodsListActivity to the shared presenter base and adds no requests of its own.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.ui.activity.LinkGoodsListActivity;

public class LinkGoodsListPresenter extends BasePresenter<LinkGoodsListActivity> {
}
