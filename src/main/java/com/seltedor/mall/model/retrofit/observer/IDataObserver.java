/*
 * Abstract observer for activity-bound requests that sends each BaseBean to onSuccess or onFailed
 * by its succeed field. The activity is held weakly and receives each Disposable on subscribe if
 * it is still alive. onFailed toasts the server message. onError runs the overridable onComplete
 * before onException, which shows a network-error toast for HTTP, connect and socket failures.
 */
package com.seltedor.mall.model.retrofit.observer;

import androidx.annotation.CallSuper;

import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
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

public abstract class IDataObserver<T extends BaseBean> implements Observer<T> {


    private WeakReference<? extends BaseRxDisposableActivity> baseRxDisposableActivity;

    public IDataObserver(BaseRxDisposableActivity baseRxDisposableActivity) {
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
        // Only the exact string "1" is success; anything else, such as "0", goes to onFailed.
        if (t.succeed.equals("1")) {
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

        // RxJava does not call onComplete after onError, so this call is the only way an
        // overridden onComplete also runs on failure.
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
