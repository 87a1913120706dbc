/*
 * Presenter for DetailCommentFragment, using only BasePresenter's inherited view handling.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.ui.fragment.DetailCommentFragment;

public class DetailCommentsPresenter extends BasePresenter<DetailCommentFragment> {

}
