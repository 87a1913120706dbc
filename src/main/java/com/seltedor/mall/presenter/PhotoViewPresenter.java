/*
 * Presenter for PhotoViewActivity that adds nothing to BasePresenter.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.ui.activity.PhotoViewActivity;

public class PhotoViewPresenter extends BasePresenter<PhotoViewActivity> {

}
