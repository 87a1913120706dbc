/*
 * Collects a live title, a category picked from a dialog and a cover image that is picked, cropped
 * and uploaded, then asks the presenter to create the live. The state lives in three fields:
 * onChoiceCategory sets categoryItemBean, onUserPicSuccess sets coverName after the upload, and
 * clickSubmit will not call createLiveRoom until the title, category and cover are all present.
 * When the live is created, the returned rtmp address and the room id go to
 * MineLiveStreamingActivity, and this screen sets RESULT_OK and closes.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.UserCreateLiveContract;
import com.seltedor.mall.imageloader.GlideImageLoader;
import com.seltedor.mall.model.bean.LiveCategoryItemBean;
import com.seltedor.mall.model.bean.LiveCreateBean;
import com.seltedor.mall.model.bean.UserPicFileBean;
import com.seltedor.mall.presenter.UserCreateLivePresenter;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import java.util.List;

/**
 * Creates a live in the anchor's room: title, category and an uploaded cover, then opens the
 * streaming screen with the push address and tells MineLiveActivity (RESULT_OK).
 */
public class UserCreateLiveActivity extends BaseRxDisposableActivity<UserCreateLiveActivity, UserCreateLivePresenter> implements UserCreateLiveContract.IUserCreateLive {

    /**
     * Request code for the cover picker; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imgLiveCover)
    ImageView imgLiveCover;
    @BindView(R.id.editTextLiveTitle)
    EditText editTextLiveTitle;
    @BindView(R.id.textViewCategory)
    TextView textViewCategory;
    /**
     * Room the live is created in, read from the "roomId" extra in initData; the same value goes
     * to createLiveRoom and then to the streaming screen.
     */
    private String roomId;
    /**
     * Stays null until a category is picked; clickSubmit treats null as not chosen, and once it is
     * set its type_id is sent.
     */
    private LiveCategoryItemBean categoryItemBean;
    /**
     * The cover's name on the server, as anchor/uploadimg returned it.
     */
    private String coverName;

    @Override
    protected void initData() {
        // The extra is passed through StringUtils.checkEmpty before it is stored, so later code
        // sees that method's result and not the raw extra.
        roomId = StringUtils.checkEmpty(getIntent().getStringExtra("roomId"));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_user_create_live;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("创建直播");
        // The category list is requested as soon as the views exist, before the user can tap the
        // category field.
        mPresenter.getCategoryList();
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected UserCreateLivePresenter createPresenter() {
        return new UserCreateLivePresenter();
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.textViewCategory)
    void clickCategory() {
        // The presenter shows the choice dialog; the picked item comes back through
        // onChoiceCategory, the only method here that sets categoryItemBean.
        mPresenter.showWheelSingleDialog(mContext, 0);
    }

    @OnClick(R.id.imgLiveCover)
    void clickCover() {
        // ImagePicker is a shared instance, so every option is set again on each tap: one image,
        // camera allowed, cropping on, output 1000 by 1000.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        startActivityForResult(new Intent(mContext, ImageGridActivity.class), REQUEST_CODE_SELECT);
    }

    @OnClick(R.id.textViewSubmit)
    void clickSubmit() {
        // The checks run in the order title, category, cover, and the first missing item shows its
        // toast and sends nothing. Trim makes a title of only spaces count as empty. Example: the
        // title is filled in and a category is chosen, but no upload has finished, so coverName is
        // still null and the cover toast appears.
        String title = editTextLiveTitle.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            ToastUitls.show("请输入直播标题");
        } else if (categoryItemBean == null) {
            ToastUitls.show("请选择直播分类");
        } else if (StringUtils.isEmpty(coverName)) {
            ToastUitls.show("请上传直播封面");
        } else {
            mPresenter.createLiveRoom(roomId, categoryItemBean.type_id, coverName, title);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with items, for this request and with data, is used; a cancelled
        // pick keeps the earlier cover and coverName.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                // The progress dialog is shown before the upload starts, and only the first path
                // is sent, which matches the select limit of one.
                showProgressDialog();
                mPresenter.updateUserPic(images.get(0).path);
            }
        }
    }

    @Override
    public void onUserPicSuccess(UserPicFileBean data) {
        // coverName is what clickSubmit checks and sends, and the first URL in imgUrl is loaded
        // into the cover view as a preview; a later upload replaces both.
        coverName = data.imgName;
        ImageUtil.with(mContext, data.imgUrl.get(0), imgLiveCover);
    }

    @Override
    public void onChoiceCategory(LiveCategoryItemBean data) {
        // A second pick replaces the first, and its name is shown in the category field.
        categoryItemBean = data;
        textViewCategory.setText(data.name);
    }

    @Override
    public void onCrateLiveRoomSuccess(LiveCreateBean data) {
        // The streaming screen gets the rtmp push address and the room id; setResult runs before
        // finish so the caller receives RESULT_OK.
        Intent intent = new Intent(mContext, MineLiveStreamingActivity.class);
        intent.putExtra("publishUrl", data.rtmp);
        intent.putExtra("roomId", roomId);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }
}
