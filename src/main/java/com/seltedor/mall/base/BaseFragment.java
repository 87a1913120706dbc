package com.seltedor.mall.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seltedor.mall.contract.BaseContract;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.presenter.BasePresenter;
import com.seltedor.mall.ui.widget.LoadingDialog;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;

/**
 * Base of every page fragment: inflates and binds the layout, attaches the presenter, runs
 * initData, initView and initAction, and calls lazyData once, the first time the page is visible.
 * Pages in a pager get their visibility through setUserVisibleHint.
 */
public abstract class BaseFragment<V extends BaseContract.IBase, P extends BasePresenter<V>>
        extends Fragment implements BaseContract.IBase {

    protected Context mContext;
    protected Activity mActivity;
    protected P mPresenter;
    private Unbinder unbinder;
    private LoadingDialog mLoadingDialog;
    private boolean isViewCreated;
    private boolean isLazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The host context must be an Activity, or this cast throws.
        mActivity = (Activity) context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here, since the fragment manager adds it
        // itself.
        View view = inflater.inflate(setLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter survives a view being recreated. It is created once and detached only in
        // onDestroy, not in onDestroyView.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
        }
        initData(getArguments());
        initView();
        initAction();
        // Registered only while the views exist, since the subscribers update them.
        if (isRegisterEvent()) {
            BusManager.getBus().register(this);
        }
        // Set before tryLazyData, so a page that is already visible loads at once.
        isViewCreated = true;
        tryLazyData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This may arrive before the view exists. tryLazyData then does nothing, and onCreateView
        // runs it later.
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyData();
    }

    private void tryLazyData() {
        if (isViewCreated && !isLazyLoaded && getUserVisibleHint()) {
            // isLazyLoaded is never reset, so a recreated view does not run lazyData again. It is
            // set before the call, so a nested visibility change can't run it twice.
            isLazyLoaded = true;
            lazyData();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so a visibility change while no view exists does not load into unbound
        // views.
        isViewCreated = false;
        if (isRegisterEvent()) {
            BusManager.getBus().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The dialog is hidden here as well as in the activity, because the fragment may go while
        // its host stays.
        hideProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();

    protected abstract int setLayoutResourceId();

    /**
     * Gets the fragment's arguments; runs before initView.
     */
    protected void initData(Bundle arguments) {
    }

    protected abstract void initView();

    protected abstract void initAction();

    /**
     * Runs once, the first time the view exists while the page is visible to the user.
     */
    protected void lazyData() {
    }

    protected boolean isRegisterEvent() {
        return false;
    }

    protected boolean isLogin() {
        // Logged in means a non-empty stored userId.
        return !StringUtils.isEmpty(SPUtil.getStringForDefault("userId"));
    }

    public void goActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Started from the host activity, so the host's onActivityResult gets the plain request code.
     */
    public void goActivityForResult(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // getActivity() is null once detached, so this only works while attached.
        getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog("");
    }

    @Override
    public void showProgressDialog(String message) {
        // mActivity is null before onAttach.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // One dialog at a time: a showing one only takes the new text.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.setMessage(message);
        } else {
            mLoadingDialog = LoadingDialog.getDialog(mActivity, message, true, null);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
