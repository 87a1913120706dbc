/*
 * Checks a name, an ID card number and the rule checkbox, then opens the image picker straight
 * into the camera for a face photo. When the photo comes back, onActivityResult reads both text
 * fields again and sends them, trimmed, with the photo path to the presenter's submitUserAuthData.
 * The text sent is what the fields hold at that moment, not what they held when submit was tapped.
 * onUserAuthSuccess shows a toast, sets RESULT_OK and closes the screen.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.UserIdCardAuthContract;
import com.seltedor.mall.imageloader.GlideImageLoader;
import com.seltedor.mall.presenter.UserIdCardAuthPresenter;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import java.util.ArrayList;

/**
 * Real-name check: name, ID card number and the agreed rule, then a face photo taken with the
 * camera (through the image picker) goes with them to face/check.
 */
public class UserIdCardAuthActivity extends BaseRxDisposableActivity<UserIdCardAuthActivity, UserIdCardAuthPresenter> implements UserIdCardAuthContract.IUserIdCardAuth {

    //请求拍照
    private static final int REQUEST_CODE_TAKE_PHOTO = 101;

    /**
     * initView writes to textViewTitle, and clickSubmit and onActivityResult read the two
     * EditTexts and checkBoxAll, so these fields must hold their views before those methods run.
     */
    ImageView imageViewBack;
    TextView textViewTitle;
    EditText editTextUserName;
    EditText editTextUserCardNumber;
    CheckBox checkBoxAll;
    TextView textViewRule;
    TextView textViewSubmit;

    @Override
    protected int initContentView() {
        return R.layout.activity_user_id_card_auth;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textViewTitle.setText("实名认证");
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected UserIdCardAuthPresenter createPresenter() {
        return new UserIdCardAuthPresenter();
    }

    void clickBack() {
        finish();
    }

    void clickRule() {
        // The rule text comes from R.string.id_card_auth_rule and is shown in an XPopup confirm
        // dialog drawn with dialog_explain_layout; no confirm or cancel listener is set, so
        // closing it changes nothing.
        new XPopup.Builder(mContext)
                .asConfirm("实名认证规则", getString(R.string.id_card_auth_rule), "", "", null, null, true)
                .bindLayout(R.layout.dialog_explain_layout).show();
    }

    void clickSubmit() {
        // The checks run in the order name, ID number, rule box, and the first failure shows a
        // toast and returns, so the camera opens only when all three are met.
        if (StringUtils.isEmpty(editTextUserName.getText().toString().trim())) {
            ToastUitls.show("请输入真实姓名");
            return;
        }
        if (StringUtils.isEmpty(editTextUserCardNumber.getText().toString().trim())) {
            ToastUitls.show("请输入身份证号");
            return;
        }
        if (!checkBoxAll.isChecked()) {
            ToastUitls.show("请阅读并同意实名认证规则");
            return;
        }
        // The face photo: the camera opens at once, and the picture goes with the form.
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The shared picker is set to single mode with cropping off, so the returned path is the
        // photo as it was taken.
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request, with the picker's item result and data, counts; a cancelled camera
        // sends nothing and leaves the form as it was.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && !images.isEmpty()) {
                // Only the first photo's path is sent, together with the trimmed name and number.
                mPresenter.submitUserAuthData(editTextUserName.getText().toString().trim(),
                        editTextUserCardNumber.getText().toString().trim(), images.get(0).path);
            }
        }
    }

    @Override
    public void onUserAuthSuccess() {
        // RESULT_OK tells the caller that the check passed before this screen closes.
        ToastUitls.show("认证成功");
        setResult(RESULT_OK);
        finish();
    }
}
