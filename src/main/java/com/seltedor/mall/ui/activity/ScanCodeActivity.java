/*
 * Opens a ZXing capture fragment to scan a courier tracking barcode and returns the decoded text
 * to the caller. If camera permission is already held, initView starts the camera at once.
 * Otherwise a toast asks for the permission, and onRequestPermissionsResult starts the camera when
 * a grant comes back. A successful decode in analyzeCallback finishes the activity with the text
 * stored under SCAN_RESULT.
 */
package com.seltedor.mall.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseActivity;
import com.seltedor.mall.presenter.BasePresenter;
import com.seltedor.mall.ui.view.TitleStatusBarView;
import com.seltedor.mall.utils.PermissionUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.disposables.Disposable;

public class ScanCodeActivity extends BaseActivity {
    public static final int SCAN_RESULT_CODE = 12;
    /**
     * Intent extra key that holds the decoded text.
     */
    public static final String SCAN_RESULT = "scanResult";

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewRight)
    TextView textViewRight;
    @BindView(R.id.title_root_view)
    TitleStatusBarView titleRootView;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("快递单号扫描");

        boolean isHavePermission = PermissionUtils.checkPermission(this, 1, Manifest.permission.CAMERA);
        if (isHavePermission) {
            initCamera();
        } else {
            Toast.makeText(mContext, "请开启使用照相机权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void initCamera() {
        //执行照相机的初始化
        CaptureFragment captureFragment = new CaptureFragment();

        // The decode callback is attached before the fragment is committed. analyzeCallback is a
        // field set at construction, so it is already non-null here.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // The fragment is replaced rather than added, so a second initCamera call swaps in a new
        // fragment instead of stacking two.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.mFragment, captureFragment)
                .commit();

        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                // Camera start-up errors are only logged; the user gets no message.
                if (e != null) {
                    Log.e("TAG", "callBack: ", e);
                }
            }
        });
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The launching intent is reused, so any extras the caller sent are returned alongside
            // the result.
            Intent intent = getIntent();
            intent.putExtra(SCAN_RESULT, result);
            // SCAN_RESULT_CODE is passed as the result code, not as RESULT_OK. The caller must
            // compare resultCode against this constant.
            setResult(SCAN_RESULT_CODE, intent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
        }
    };

    /**
     * Disposables passed here are dropped, not tracked.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    protected void initAction() {

    }

    /**
     * An anonymous presenter with no overrides; this screen makes no presenter calls.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted entry calls initCamera, so a result holding only the camera permission
        // starts the camera once.
        for (int i = 0; i < permissions.length; i++) {
            int grantResult = grantResults[i];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                initCamera();
                // 同意
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
        }
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }
}
