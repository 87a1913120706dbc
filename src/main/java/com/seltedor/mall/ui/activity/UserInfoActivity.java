/*
 * Shows and edits a user's profile: nickname, email, birthday, avatar and the inviting user.
 * initView sets up the image picker and the avatar dialog, then asks the presenter for the info.
 * onUserInfoSuccess fills the views and keeps the returned bean, which the birthday picker,
 * bind-user click, save and avatar upload all read or write. A picked or shot avatar goes through
 * onActivityResult to an upload, and that upload's callback stores the uploaded name in the bean.
 * Save copies the form into the bean and sends it; on success an UpdateAvatarEvent is posted and
 * the screen closes.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.UserInfoContract;
import com.seltedor.mall.imageloader.GlideImageLoader;
import com.seltedor.mall.model.bean.UserInfoBean;
import com.seltedor.mall.model.bean.UserPicFileBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.UpdateAvatarEvent;
import com.seltedor.mall.presenter.UserInfoPresenter;
import com.seltedor.mall.ui.view.BottomDialogPopup;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.PicDialogItemClick;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.TimeUtils;
import com.seltedor.mall.utils.ToastUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * mPresenter, mContext, showKeyboard and goActivityForResult are inherited, not declared here.
 */
public class UserInfoActivity extends BaseRxDisposableActivity<UserInfoActivity, UserInfoPresenter> implements UserInfoContract.IUserInfo {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewUserNickName)
    EditText textViewUserNickName;
    @BindView(R.id.textViewUserEmail)
    EditText textViewUserEmail;
    /**
     * Set only by the date picker or the loaded info, in the day format. Save sends this text back
     * unchanged.
     */
    @BindView(R.id.textViewUserBirthday)
    TextView textViewUserBirthday;
    @BindView(R.id.imgPic)
    ImageView imgPic;
    @BindView(R.id.textViewSave)
    TextView textViewSave;
    @BindView(R.id.relBindUser)
    RelativeLayout relBindUser;
    @BindView(R.id.textViewMineRecommend)
    TextView textViewMineRecommend;
    @BindView(R.id.imgBindUserPic)
    ImageView imgBindUserPic;
    @BindView(R.id.imgArrowUser)
    ImageView imgArrowUser;
    /**
     * Built once in initView and shown again on every avatar tap.
     */
    private BottomDialogPopup bottomDialogPopup;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_user_info;
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }
    @OnClick(R.id.textViewUserNickName)
    void clickNickName() {
        // Making the field focusable and focusing it lets it take typing before the soft keyboard
        // opens for it.
        textViewUserNickName.setFocusable(true);
        textViewUserNickName.setFocusableInTouchMode(true);
        textViewUserNickName.requestFocus();//请求焦点
        textViewUserNickName.findFocus();//获取焦点
        showKeyboard(textViewUserNickName);
    }

    @OnClick(R.id.textViewUserEmail)
    void clickEmail() {
        textViewUserEmail.setFocusable(true);
        textViewUserEmail.setFocusableInTouchMode(true);
        textViewUserEmail.requestFocus();//请求焦点
        textViewUserEmail.findFocus();//获取焦点
        showKeyboard(textViewUserEmail);
    }

    @OnClick(R.id.relUserPic)
    void clickPic() {
        // The popup is created in initView, so this depends on initView having run first.
        new XPopup.Builder(mContext).asCustom(bottomDialogPopup).show();
    }

    @OnClick(R.id.relTime)
    void clickTime() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same day format that parses the stored birthday below, so a chosen date
                // reopens on the same day. The bean itself is only updated on save.
                String time = TimeUtils.date2String(date, TimeUtils.getDayFormat());
                textViewUserBirthday.setText(time);
            }
        }).build();
        // userInfoBean is only set by onUserInfoSuccess, so before the info has loaded the picker
        // opens at its default date, as it does for an empty birthday.
        if (userInfoBean != null && !StringUtils.isEmpty(userInfoBean.birthday)) {
            // The parsed date seeds a Calendar, and that Calendar sets where the picker starts.
            Date currentDate = TimeUtils.string2Date(userInfoBean.birthday, TimeUtils.getDayFormat());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            pvTime.setDate(calendar);
        }
        pvTime.show();
    }
    @OnClick(R.id.relBindUser)
    void clickBindUser() {
        // Acts only after the info has loaded and no inviter is set. Once an inviter is bound,
        // taps on the row do nothing.
        if (userInfoBean != null && StringUtils.isEmpty(userInfoBean.invite_name)) {
            //绑定
            Bundle bundle = new Bundle();
            bundle.putBoolean("showButton" , false);
            // Request code 200 is matched in onActivityResult to read the bound user back.
            goActivityForResult(bundle,BindUserActivity.class,200);
        }
    }
    //保存信息
    @OnClick(R.id.textViewSave)
    void clickSave() {
        //校验
        if (StringUtils.isEmpty(textViewUserNickName.getText().toString().trim())) {
            // A nickname that is blank after trimming blocks the save.
            ToastUitls.show("请填写您的昵称!");
            return;
        }
        // Email is optional: only a non-empty value must pass the email check, and a blank one is
        // saved as empty.
        if (!StringUtils.isEmpty(textViewUserEmail.getText().toString().trim())) {
            if (!StringUtils.isEmail(textViewUserEmail.getText().toString().trim())){
                ToastUitls.show("请填写有效邮箱地址!");
                return;
            }
        }
        if (userInfoBean == null) {
            // The info did not load: what is entered is saved, and "other" names no upload, so
            // the avatar stays.
            userInfoBean = new UserInfoBean();
            userInfoBean.other = "";
        }
        // The trimmed form values overwrite the loaded ones. The rest of the bean, including any
        // avatar name from an upload, goes to the presenter unchanged.
        userInfoBean.email = textViewUserEmail.getText().toString().trim();
        userInfoBean.nick_name = textViewUserNickName.getText().toString().trim();
        userInfoBean.birthday = textViewUserBirthday.getText().toString().trim();
        // Success comes back through onUpdateInfoSuccess.
        mPresenter.updateUserInfo(userInfoBean);
    }


    @Override
    protected void initView() {
        textViewTitle.setText("个人信息");
        // The picker setup and popup creation come before the info request, so the avatar taps and
        // picker results have what they need.
        initImagePicker();
        bottomDialogPopup = new BottomDialogPopup(mContext);
        bottomDialogPopup.setPicDialogItemClick(new PicDialogItemClick() {
            @Override
            public void onCameraClick() {
                //相机
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                // Both routes return through onActivityResult with RESULT_CODE_ITEMS. There the
                // request code only changes the log text, since each route uploads the first item.
                startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
            }

            @Override
            public void onPicMapClick() {
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }

            @Override
            public void onCancel() {

            }
        });
        // The result arrives in onUserInfoSuccess, which sets userInfoBean.
        mPresenter.getUserInfo();
    }

    @Override
    protected void initAction() {

    }

    //==================照片==========================

    //请求相册
    public static final int REQUEST_CODE_SELECT = 100;
    //请求拍照
    public static final int REQUEST_CODE_TAKE_PHOTO = 101;
    //请求查看大图
    public static final int REQUEST_CODE_PREVIEW = 102;
    /**
     * The settings below are applied to the shared picker instance and shape what
     * ImageGridActivity returns.
     */
    private ImagePicker imagePicker;
    /**
     * The last list the picker returned; only its first item is used.
     */
    private ArrayList<ImageItem> mSelectorImage;

    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示相机
        // Single mode with a limit of one makes the result hold one image.
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);                           //允许裁剪
        imagePicker.setSaveRectangle(true);                 //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);   //裁剪风格
        // The crop frame is 800 px and the saved file is 1000 by 1000 px, so the cropped area is
        // scaled up by 1000 / 800 = 1.25.
        imagePicker.setFocusWidth(800);                     //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                    //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                       //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                       //保存文件的高度。单位像素
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code skips the upload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                mSelectorImage = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                HLogUtil.e("选择图片返回:" + mSelectorImage.toString());
                if (mSelectorImage != null) {
                    // The first item's local path is uploaded by the presenter, and the result
                    // comes back in onUserPicSuccess.
                    String choicePicPath = mSelectorImage.get(0).path;
                    mPresenter.updateUserPic(choicePicPath);
                }
            } else if (data != null && requestCode == REQUEST_CODE_TAKE_PHOTO) {
                mSelectorImage = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                HLogUtil.e("拍照图片返回:" + mSelectorImage.toString());
                if (mSelectorImage != null) {
                    String choicePicPath = mSelectorImage.get(0).path;
                    mPresenter.updateUserPic(choicePicPath);
                }
            }
        }
        // data is read without a null check, so the bind screen must return an intent carrying
        // userName and userPic.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            //绑定返回
            imgBindUserPic.setVisibility(View.VISIBLE);
            String picUrl = data.getStringExtra("userPic");
            String userName = data.getStringExtra("userName");
            // The bound user's name and picture replace the invite prompt without reloading the
            // info, so userInfoBean.invite_name stays as loaded and clickBindUser still treats the
            // row as unbound.
            textViewMineRecommend.setText(userName);
            // 60 dp, converted to pixels, is the rounding size used for every picture on this
            // screen.
            ImageUtil.withRound(this, picUrl, imgBindUserPic, PhoneUtil.dip2px(this, 60));
        }
    }


    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * Null until the first info load succeeds, or a save or an avatar upload makes one; the click
     * handlers and the avatar upload callback all write to it.
     */
    private UserInfoBean userInfoBean;
    @Override
    public void onUserInfoSuccess(UserInfoBean userInfoBean) {
        // Keeps the presenter's own object, so later edits and the save send that same bean back.
        this.userInfoBean = userInfoBean;
        // The loaded other value is shown as the avatar. An upload later replaces it in the bean
        // with the uploaded name.
        ImageUtil.withRound(this, userInfoBean.other, imgPic, PhoneUtil.dip2px(this, 60));
        textViewUserNickName.setText(StringUtils.checkEmpty(userInfoBean.nick_name));
        textViewUserEmail.setText(StringUtils.checkEmpty(userInfoBean.email));
        textViewUserBirthday.setText(StringUtils.checkEmpty(userInfoBean.birthday));
        // With no inviter, the prompt and arrow are shown and the picture is hidden. With one, the
        // inviter's name and picture show and the arrow is hidden. This matches clickBindUser,
        // which only acts when invite_name is empty.
        if (StringUtils.isEmpty(userInfoBean.invite_name)) {
            textViewMineRecommend.setText("请填写邀请码");
            ImageUtil.withRound(this, userInfoBean.invite_other, imgBindUserPic, PhoneUtil.dip2px(this, 60));
            imgBindUserPic.setVisibility(View.GONE);
            imgArrowUser.setVisibility(View.VISIBLE);
        } else {
            textViewMineRecommend.setText(userInfoBean.invite_name);
            ImageUtil.withRound(this, userInfoBean.invite_other, imgBindUserPic, PhoneUtil.dip2px(this, 60));
            imgBindUserPic.setVisibility(View.VISIBLE);
            imgArrowUser.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onUpdateInfoSuccess() {
        ToastUitls.show("修改成功!");
        // Posted before finish so that subscribers hear of the change while this screen still
        // exists.
        BusManager.getBus().post(new UpdateAvatarEvent());
        finish();
    }

    @Override
    public void onUserPicSuccess(UserPicFileBean userPicFileBean) {
        // A null or empty list leaves both the picture and the bean unchanged.
        if (userPicFileBean.imgUrl != null && userPicFileBean.imgUrl.size() > 0) {
            ImageUtil.withRound(this, userPicFileBean.imgUrl.get(0), imgPic, PhoneUtil.dip2px(this, 60));
            // The upload can finish before the info loads. A fresh bean then holds the name, and
            // clickSave reuses it instead of making its own.
            if (userInfoBean == null) {
                userInfoBean = new UserInfoBean();
            }
            // The preview uses the returned URL, while the bean keeps the returned name for the
            // next save.
            userInfoBean.other = userPicFileBean.imgName;
        }
    }
}
