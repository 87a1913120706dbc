/*
 * Abstract RxJava observer for BaseBean responses that ties each subscription to a host screen and
 * reduces the stream to two hooks. The host is held weakly, so a pending request does not keep it
 * alive. On subscribe, the Disposable is handed to the host if it still exists. Every onNext and
 * every onError first calls callBackComplete, then callBackSuccess or callBackFailed.
 */
package com.seltedor.mall.model.retrofit.observer;

import com.seltedor.mall.contract.BaseContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.HLogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 描述：请求观察者的通用基类
 */

public abstract class BaseObserver<T extends BaseBean> implements Observer<T> {

    private WeakReference<? extends BaseContract.IBase> baseRxDisposableActivity;

    public BaseObserver(BaseContract.IBase baseRxDisposableActivity) {
        if (baseRxDisposableActivity != null) {

            this.baseRxDisposableActivity = new WeakReference<>(baseRxDisposableActivity);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

        if (baseRxDisposableActivity != null && baseRxDisposableActivity.get() != null) {
            baseRxDisposableActivity.get().addDisposable(d);
        }

    }

    @Override
    public void onNext(T t) {
        callBackComplete();
        callBackSuccess(t);
    }


    @Override
    public void onError(Throwable e) {
        HLogUtil.e(e.getMessage());
        callBackComplete();
        callBackFailed(e);
    }

    /**
     * Does nothing, so a stream that completes without emitting never reaches callBackComplete.
     */
    @Override
    public void onComplete() {
    }

    protected void callBackFailed(Throwable e) {


        AlertUtils.showMessage("网络异常");
    }

    protected abstract void callBackSuccess(T t);

    protected abstract void callBackComplete();


}
