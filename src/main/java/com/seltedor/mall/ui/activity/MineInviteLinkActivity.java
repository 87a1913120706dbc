/*
 * Shows the user's invite page. On start the presenter's getShareData fills in the invite code, a
 * rounded share background and a QR image, and the returned UserShareBean is kept for later taps.
 * The copy action puts that bean's share_url on the clipboard. The share action checks storage
 * permission; getSnapshot then renders the share layout from its drawing cache into a PNG on
 * external storage and opens a SharePopupView for that file. When permission is missing,
 * onRequestPermissionsResult retries the snapshot once a grant comes back.
 */
package com.seltedor.mall.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.MineInviteLinkContract;
import com.seltedor.mall.model.bean.ShareBean;
import com.seltedor.mall.model.bean.UserShareBean;
import com.seltedor.mall.presenter.MineInviteLinkPresenter;
import com.seltedor.mall.ui.view.SharePopupView;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.PermissionUtils;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.TimeUtils;
import com.seltedor.mall.utils.ToastUitls;

import java.io.FileOutputStream;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MineInviteLinkActivity extends BaseRxDisposableActivity<MineInviteLinkActivity, MineInviteLinkPresenter> implements MineInviteLinkContract.IMineInviteLink {

    @BindView(R.id.relRootNote)
    RelativeLayout relRootNote;
    @BindView(R.id.imgQrCode)
    ImageView imgQrCode;
    @BindView(R.id.textViewInviteCode)
    TextView textViewInviteCode;
    @BindView(R.id.relShareRoot)
    RelativeLayout relShareRoot;
    @BindView(R.id.imgViewShareMainPic)
    ImageView imgViewShareMainPic;
    @BindView(R.id.textViewShare)
    TextView textViewShare;
    @BindView(R.id.textViewCopy)
    TextView textViewCopy;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    /**
     * Null until onUserShareDataSuccess runs; a copy tap before then throws inside clickCopyUrl
     * and shows the copy-failed toast instead.
     */
    private UserShareBean userShareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_mine_invite_link;
    }

    @OnClick(R.id.imageViewBack)
    void clcikBack() {
        finish();
    }

    @OnClick(R.id.textViewCopy)
    void clickCopyUrl() {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("mine_invite_url", userShareBean.share_url);
            clipboard.setPrimaryClip(clip);
            ToastUitls.show("复制链接成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUitls.show("复制异常");
        }
    }

    @OnClick(R.id.textViewShare)
    void clickShareInvitePic() {
        // Request code 1 and both storage permissions are passed to PermissionUtils. Without them,
        // only a toast asks the user to enable storage access.
        boolean isHavePermission = PermissionUtils.checkPermission(this,
                1,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (isHavePermission) {
            getSnapshot();
        } else {
            Toast.makeText(mContext, "请开启存储权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last snapshot taken by getSnapshot, taken from the drawing cache of relShareRoot.
     */
    private Bitmap bitmap;

    /**
     * Any request code is handled the same way; only the grant results are inspected.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getSnapshot runs once after the loop if any permission was granted.
        boolean isGranted = false;
        for (int i = 0; i < permissions.length; i++) {

            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shouldShowRequestPermissionRationale(permissions[i]);
                }
            } else {
                isGranted = true;
            }
        }
        if (isGranted) {
            getSnapshot();
        }
    }

    @Override
    protected void initView() {
        //开启图形缓存
        relShareRoot.setDrawingCacheEnabled(true);

        textViewTitle.setText("邀请");
        // Share data is requested once the views exist; relRootNote is made visible only when the
        // data arrives.
        mPresenter.getShareData();
    }

    @Override
    protected void initAction() {

    }

    /**
     * Relies on the drawing cache enabled in initView. Writes the capture to the external storage
     * root as the current time in ms plus ".png", e.g. "/123456.png" at 123456 ms. It then passes
     * that path to the popup with the save-picture option on. Any exception, including a null
     * cache or a write error, is only logged, and no popup opens.
     */
    public void getSnapshot() {
        bitmap = relShareRoot.getDrawingCache();//保存成图片
        String fileName = null;
        try {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/" + TimeUtils.getNowMills() + ".png";
            FileOutputStream fos = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
            fos.close();
            ShareBean mShareBean = new ShareBean();
            mShareBean.isShowSavePic = true;
            mShareBean.imgUrl = fileName;
            new XPopup.Builder(mContext).asCustom(new SharePopupView(this,mShareBean)).show();
        } catch (Exception e) {
            HLogUtil.e(e.getMessage());
        }
    }

    @Override
    protected MineInviteLinkPresenter createPresenter() {
        return new MineInviteLinkPresenter();
    }

    /**
     * Presenter callback: fills in the code and images and stores the bean that clickCopyUrl uses.
     * The background gets 10 dp corners, converted to px, on all corners with no margin; the QR
     * image is loaded as is.
     */
    @Override
    public void onUserShareDataSuccess(UserShareBean userShareBean) {
        relRootNote.setVisibility(View.VISIBLE);
        textViewInviteCode.setText(userShareBean.code);
        this.userShareBean = userShareBean;
        Glide.with(mContext)
                .load(userShareBean.share_bg)
                .bitmapTransform(new RoundedCornersTransformation(
                        mContext, PhoneUtil.dip2px(mContext, 10.0F), 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .into(imgViewShareMainPic);
        Glide.with(mContext)
                .load(userShareBean.share_qrcode)
                .into(imgQrCode);
    }
}
