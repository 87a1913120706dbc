/*
 * Settings screen that shows the account name, the app version and the Glide cache size, and
 * offers cache clearing and logout. initView sets the version and cache size directly and asks the
 * presenter for user info, which arrives in onUserInfoSuccess. Clearing runs Glide's disk-cache
 * clear on an AsyncTask and then shows a fixed empty size. Logout wipes the stored session values,
 * posts bus events and opens the login screen.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.SetContract;
import com.seltedor.mall.model.bean.UserInfoBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.AddCarEvent;
import com.seltedor.mall.model.rxbus.event.UpdateAvatarEvent;
import com.seltedor.mall.presenter.SetPresenter;
import com.seltedor.mall.ui.view.ArrowLayoutView;
import com.seltedor.mall.utils.AppUtil;
import com.seltedor.mall.utils.GlideCatchUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

public class SetActivity extends BaseRxDisposableActivity<SetActivity, SetPresenter> implements SetContract.ISet {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.arrUserAccount)
    ArrowLayoutView arrUserAccount;
    @BindView(R.id.arrVersion)
    ArrowLayoutView arrVersion;
    @BindView(R.id.arrCache)
    ArrowLayoutView arrCache;

    /**
     * Holds the latest clearing task; each tap starts a new one.
     */
    private CleanTask cleanTask;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_set_activity;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("设置");
        arrVersion.setValueText(AppUtil.getVersionName(this));
        // The cache size is read once, when the screen opens.
        arrCache.setValueText(GlideCatchUtil.getInstance().getCacheSize());
        mPresenter.getUserInfo();
    }

    @Override
    protected void initAction() {

    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    /**
     * 清理缓存
     */
    @OnClick(R.id.arrCache)
    void clickCache() {
        cleanTask = new CleanTask();
        cleanTask.execute();
    }

    private class CleanTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            // Glide's clearDiskCache must run off the main thread, which is why it sits in
            // doInBackground.
            Glide.get(KernelApplication.getAppContext()).clearDiskCache();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(String result) {


            ToastUitls.show("清理成功!");
            // Runs on the main thread after the clear. The size shown is fixed text, not a new
            // measurement.
            arrCache.setValueText("0.0M");
        }

        @Override
        protected void onCancelled() {
        }
    }

    @OnClick(R.id.textViewLogout)
    void clickLogout() {
        // The cart count is reset to "0" here, before AddCarEvent is posted below.
        SPUtil.putStringForDefault("userId", "");
        SPUtil.putStringForDefault("cookie", "");
        SPUtil.putStringForDefault("shopCarCount", "0");
        SPUtil.putBooleanForDefault("logoutOption", true);
        BusManager.getBus().post(new AddCarEvent());
        Intent mIntent = new Intent();
        // The login screen starts with "targetPage" set to true, and this screen then finishes.
        mIntent.putExtra("targetPage", true);
        mIntent.setClass(mContext, LoginActivity.class);
        startActivity(mIntent);
        BusManager.getBus().post(new UpdateAvatarEvent());
        finish();
    }

    @Override
    public void onUserInfoSuccess(UserInfoBean userInfoBean) {
        // The name goes through StringUtils.checkEmpty before it is shown.
        arrUserAccount.setValueText(StringUtils.checkEmpty(userInfoBean.user_name));
    }

    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter();
    }
}
