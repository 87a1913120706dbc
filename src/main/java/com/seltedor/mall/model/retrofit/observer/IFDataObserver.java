/*
 * Fragment counterpart of IDataObserver. Each Disposable is registered with a weakly held
 * BaseRxDisposableFragment, results are split by succeed, and errors run onComplete and then
 * onException. Unlike the activity versions, onException also shows the raw exception message for
 * failures other than HTTP, connect and socket errors.
 */
package com.seltedor.mall.model.retrofit.observer;

import androidx.annotation.CallSuper;

import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketException;

import retrofit2.HttpException;

/**
 * 描述：只返回一个data
 */

public abstract class IFDataObserver<T extends BaseBean> implements Observer<T> {


    /**
     * Holds the fragment despite its name, and stays null when the constructor gets null, so
     * onSubscribe then skips registration.
     */
    private WeakReference<? extends BaseRxDisposableFragment> baseRxDisposableActivity;

    public IFDataObserver(BaseRxDisposableFragment baseRxDisposableFragment) {
        if (baseRxDisposableFragment != null) {
            this.baseRxDisposableActivity = new WeakReference<>(baseRxDisposableFragment);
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
        // Success only for the exact string "1"; every other value calls onFailed.
        if (t.succeed.equals("1") ) {
            onSuccess(t);
        } else {
            onFailed(t);
        }

    }


    protected void onSuccess(T bean) {
    }

    @CallSuper
    protected void onFailed(T bean) {
        if (!StringUtils.isEmpty(bean.msg)) {
            ToastUitls.show(bean.msg);
        }
    }

    @Override
    public void onError(Throwable e) {

        onComplete();
        onException(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * For example, a SocketTimeoutException, which is not a SocketException, shows its own message
     * text, while a ConnectException shows the net_error resource.
     */
    protected void onException(Throwable throwable) {
        if (throwable instanceof HttpException || throwable instanceof ConnectException || throwable instanceof SocketException) {
            ToastUitls.shortShow(KernelApplication.getAppContext(), KernelApplication.getAppContext().getString(R.string.net_error));
        } else {
            ToastUitls.shortShow(KernelApplication.getAppContext(), throwable.getMessage());
        }

    }
}
