/*
 * Base class for presenters that hold their view only through a WeakReference, so the view can
 * still be collected while a request is in flight. Subclasses check isViewAttached before calling
 * getView, because the referent can disappear.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.BaseContract;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BasePresenter<V extends BaseContract.IBase> implements
        BaseContract.IBasePresenter {

    protected Map<String, Object> requestParams = new HashMap<>();

    /**
     * 弱引用
     */
    protected Reference<V> mViewRef;

    /**
     * 进行View关联
     *
     * @param view v
     */
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    /**
     * 获取关联View
     *
     * @return View
     */
    protected V getView() {
        // Returns null once the view has been garbage-collected.
        return mViewRef.get();
    }

    /**
     * 判断View是否关联
     */
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * 断开View关联
     */
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            // Clearing the reference and nulling the field makes isViewAttached return false from
            // then on.
            mViewRef = null;
        }
    }


    /**
     * These guarded wrappers let subclasses show or hide the dialog without checking attachment
     * themselves.
     */
    protected void showProgressDialog(String msg) {
        if (isViewAttached()) {
            getView().showProgressDialog(msg);
        }
    }

    protected void showProgressDialog() {
        showProgressDialog("");
    }

    protected void hideProgressDialog() {
        if (isViewAttached()) {
            getView().hideProgressDialog();
        }
    }

}
