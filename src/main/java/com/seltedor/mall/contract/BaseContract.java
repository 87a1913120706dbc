/*
 * Shared base: views accept RxJava Disposables and show or hide a progress dialog; the presenter
 * base declares nothing.
 */
package com.seltedor.mall.contract;

import io.reactivex.disposables.Disposable;

/**
 * 功能 基础接口
 *
 */
public interface BaseContract {

    interface IBase {

        void addDisposable(Disposable disposable);

        void showProgressDialog();

        void showProgressDialog(String message);

        void hideProgressDialog();

    }

    interface IBasePresenter {

    }

}
