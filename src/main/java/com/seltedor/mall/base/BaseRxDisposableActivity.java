package com.seltedor.mall.base;

import com.seltedor.mall.contract.BaseContract;
import com.seltedor.mall.presenter.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A BaseActivity that collects the requests' disposables and disposes them when the screen is
 * destroyed, before the presenter is detached.
 */
public abstract class BaseRxDisposableActivity<V extends BaseContract.IBase, P extends BasePresenter<V>>
        extends BaseActivity<V, P> {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so no answer reaches the presenter after it is
        // detached. A disposable added after this point is disposed at once.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
