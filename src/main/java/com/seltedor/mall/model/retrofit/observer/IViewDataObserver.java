/*
 * Abstract observer with no host reference. It splits BaseBean results by their succeed field and
 * toasts server or network errors. It ignores the Disposable in onSubscribe, so nothing disposes
 * the request when a screen goes away.
 */
package com.seltedor.mall.model.retrofit.observer;

import androidx.annotation.CallSuper;

import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;

import retrofit2.HttpException;

public abstract class IViewDataObserver<T extends BaseBean> implements Observer<T> {


    public IViewDataObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // Only "1" is success; other values reach onFailed, whose super call must be kept for
        // bean.msg to be shown.
        if ( t.succeed.equals("1")) {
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

        // onComplete runs before onException, so an overridden onComplete runs on failures as
        // well.
        onComplete();
        onException(e);
    }

    @Override
    public void onComplete() {
    }

    protected void onException(Throwable throwable) {
        if (throwable instanceof HttpException || throwable instanceof ConnectException || throwable instanceof SocketException) {
            ToastUitls.shortShow(KernelApplication.getAppContext(), KernelApplication.getAppContext().getString(R.string.net_error));
        }
    }
}
