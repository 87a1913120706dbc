/*
 * onDestroy undoes onCreate's setup: it unregisters from the bus, closes the dialog, detaches the
 * presenter, unbinds the views and leaves the app stack, in that order, before the platform
 * teardown. The class also gives subclasses navigation helpers, keyboard helpers and one loading
 * dialog per screen for the IBase view contract.
 */
package com.seltedor.mall.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seltedor.mall.Constants;
import com.seltedor.mall.contract.BaseContract;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.presenter.BasePresenter;
import com.seltedor.mall.ui.widget.LoadingDialog;
import com.seltedor.mall.utils.AppStackManager;

/**
 * Base of every screen: sets the layout, binds the views, attaches the presenter, registers on the
 * bus when asked, then runs initData, initView and initAction in that order.
 */
public abstract class BaseActivity<V extends BaseContract.IBase, P extends BasePresenter<V>>
        extends AppCompatActivity implements BaseContract.IBase {

    /**
     * The activity itself, set at the start of onCreate.
     */
    public Context mContext;
    /**
     * Null when createPresenter returns null; each use checks for that.
     */
    protected P mPresenter;
    private Unbinder unbinder;
    /**
     * The screen's single loading dialog; a new one is made only when this one is no longer
     * showing.
     */
    private LoadingDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setRequestedOrientation(Constants.SCREEN_ORIENTATION);
        // Content is laid out under a transparent status bar; the title views pad for it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(initContentView());
        // Views can be found only after setContentView, and the presenter and init hooks come
        // after this, so they run with bound views.
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is not checked at runtime, so the subclass itself must implement V.
            mPresenter.attachView((V) this);
        }
        // isRegisterEvent is asked again in onDestroy, so it must give the same answer for the
        // whole life of the screen, or the unregister will not match the register.
        if (isRegisterEvent()) {
            BusManager.getBus().register(this);
        }
        AppStackManager.getAppStackManager().addActivity(this);
        initData();
        initView();
        initAction();
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEvent()) {
            BusManager.getBus().unregister(this);
        }
        // A dialog still showing is dismissed before the window it belongs to goes away.
        hideProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // unbinder is set in onCreate, so this assumes onCreate got as far as the bind.
        unbinder.unbind();
        AppStackManager.getAppStackManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract P createPresenter();

    protected abstract int initContentView();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initAction();

    /**
     * Subclasses with bus subscribers return true; by default the screen stays off the bus.
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    /**
     * Whether a swipe may close the screen; no swipe-back is wired, so this is only a hook.
     */
    protected boolean canSlideClose() {
        return true;
    }

    /**
     * A null bundle gives an intent with no extras.
     */
    public void goActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goActivityForResult(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard of the window that holds editText, with no condition.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request; the keyboard usually appears only for a view that has
        // focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog("");
    }

    @Override
    public void showProgressDialog(String message) {
        // A finishing activity cannot host a new dialog window, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        // One dialog at a time: a showing one only takes the new text.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.setMessage(message);
        } else {
            // The returned dialog is kept so that the next call can update or dismiss it.
            mLoadingDialog = LoadingDialog.getDialog(this, message, true, null);
        }
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when no dialog was made or it is already gone.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
