/*
 * Collects a refund or after-sale request for one order (refund type, reason, optional note and up
 * to MAX_COUNT photos) and submits it through ApplyBackPresenter. initData reads the order id,
 * order code and source type from the intent, initView picks the title and type choices from the
 * source type, and initAction requests the reason list and installs the text, layout and image
 * listeners. On submit, if photos exist the presenter uploads them first and uploadImageSuccess
 * then submits with the returned URLs; otherwise it submits directly with null. mListImage is
 * handed to the adapter once and is refilled in place on every picker or preview result.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.ImagePickerAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.ApplyBackContract;
import com.seltedor.mall.imageloader.GlideImageLoader;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ChooseBottomItemBean;
import com.seltedor.mall.model.bean.ReasonBean;
import com.seltedor.mall.model.bean.UploadImageBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.RefreshStatusEvent;
import com.seltedor.mall.presenter.ApplyBackPresenter;
import com.seltedor.mall.ui.view.ArrowLayoutView;
import com.seltedor.mall.ui.view.BackTileView;
import com.seltedor.mall.ui.widget.BottomChoosePopup;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.FileIOUtil;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.ImagePathUtil;
import com.seltedor.mall.utils.SoftHideKeyBoardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyBackMoneyActivity extends BaseRxDisposableActivity<ApplyBackMoneyActivity, ApplyBackPresenter>
        implements ApplyBackContract.IApplyBack {
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.arr_back_way)
    ArrowLayoutView arrBackWay;
    @BindView(R.id.arr_back_cause)
    ArrowLayoutView arrBackCause;
    @BindView(R.id.et_cause)
    EditText etCause;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_all)
    TextView tvCountAll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_back_money)
    TextView btnBackMoney;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.content)
    LinearLayoutCompat content;

    //请求加载系统选择图片 添加图片
    public static final int REQUEST_CODE_SELECT = 100;
    //请求加载系统拍照
    public static final int REQUEST_CODE_TAKE_PHOTO = 101;
    //请求加载系统预览 删除图片
    public static final int REQUEST_CODE_PREVIEW = 102;
    //最大上传图片的数量
    private static final int MAX_COUNT = 3;
    //加号的类型
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * The same list instance is passed to ImagePickerAdapter in initView; onActivityResult clears
     * and refills it rather than assigning a new list.
     */
    private ArrayList<ImageItem> mListImage;//图片集合,可删除图,+图

    public static final int APPLY_AFTER_SALE = 0;//申请售后
    public static final int APPLY_BACK_MONEY = 1;//申请退款

    /**
     * If the bundle exists but lacks "string_bundle", getString returns null and replaces this
     * empty default.
     */
    private String mOrderId = "";
    private String orderCode = "";
    /**
     * getInt returns 0 when "int_bundle" is absent, which falls back to APPLY_AFTER_SALE.
     */
    private int fromType = APPLY_AFTER_SALE;//来源类型;

    /**
     * Set to the chosen popup position + 1, so 0 means nothing chosen yet and submit refuses it;
     * with APPLY_BACK_MONEY only one option exists, so it can only become 1.
     */
    private int backType = 0;//1仅退款，2退货退款
    /**
     * Only checked against 0 in submit; the server receives causeName, not this number.
     */
    private int causeType = 0;//所选原因的序号，从1开始

    private String causeName = "";//原因;
    private String detailContent = "";//详情

    private ImagePicker imagePicker;
    private String[] backTypeName;
    /**
     * Starts as a single placeholder entry until getCauseSuccess replaces it with the server list.
     */
    private String[] backCauseName;

    private ImagePickerAdapter imageAdapter;//图片适配器
    private ArrayList<ImageItem> mSelectorImage;
    /**
     * Both popups are built lazily on first tap and reused afterwards, keeping the chosen check
     * state.
     */
    private BottomChoosePopup chooseTypePopup;
    private BottomChoosePopup chooseCausePop;

    @Override
    protected void initData() {
        SoftHideKeyBoardUtil.assistActivity(this);
        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // Threshold for the layout listener in initAction; for example, a 2000 px tall screen
        // gives 500, so only a shrink or growth of more than 500 px counts as the keyboard opening
        // or closing.
        keyHeight = screenHeight / 4;//弹起高度为屏幕高度的1/4

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getString("string_bundle");
            orderCode = bundle.getString("orderCode", "");
            fromType = bundle.getInt("int_bundle");
        }

        mSelectorImage = new ArrayList<>();
        mListImage = new ArrayList<>();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_apply_back_money;
    }

    @Override
    protected void initView() {
        // The source type decides both the title and how many refund types are offered.
        if (fromType == APPLY_BACK_MONEY) {
            titleView.setTitleText("申请退款");
            backTypeName = new String[]{"仅退款"};
        } else {
            titleView.setTitleText("申请售后");
            backTypeName = new String[]{"仅退款", "退货退款"};
        }

        backCauseName = new String[]{"无"};

        initImagePicker();

        // Three columns per row for the photo tiles.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives MAX_COUNT so it knows the photo limit.
        imageAdapter = new ImagePickerAdapter(mContext, mListImage, MAX_COUNT);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    protected void initAction() {
        // The reply arrives later in getCauseSuccess; until then the reason popup shows only the
        // placeholder.
        mPresenter.getBackCauseData();

        etCause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Counts UTF-16 characters, so typing "abc" shows 3.
                    int textCount = s.toString().length();
                    tvCount.setText(String.valueOf(textCount));
                } else {
                    tvCount.setText("0");
                }
            }
        });

        scrollView.performClick();
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
                //只要控件将Activity向上推的高度超过了4分之1屏幕高，就认为软键盘弹起
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    btnBackMoney.setVisibility(View.INVISIBLE);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    btnBackMoney.setVisibility(View.VISIBLE);
                }
            }
        });

        imageAdapter.setOnItemImgClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//图片item点击回调
                // The adapter reports the add tile as IMAGE_ITEM_ADD, so any other position is a
                // real photo.
                if (position != IMAGE_ITEM_ADD) {//点击图片
                    Intent intentPreview = new Intent(ApplyBackMoneyActivity.this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageAdapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    // The preview screen can delete photos; its result comes back under
                    // REQUEST_CODE_PREVIEW and replaces the list.
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {//点击加号
                    initBottomPhotoDialog();
                }
            }

            @Override
            public void onItemDelete(int position, ImageItem bean) {//图片item删除点击回调
                // Removal happens only in the adapter's data; nothing is uploaded until submit.
                imageAdapter.removeItemData(position);
            }
        });
    }

    private void initImagePicker() {
        // Configured before any picker screen opens; the selection limit matches MAX_COUNT so the
        // picker cannot return more photos than the grid accepts.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//图片加载
        imagePicker.setShowCamera(false);                  //是否显示照相机
        imagePicker.setMultiMode(true);//是否多选
        imagePicker.setCrop(false);//是否剪切
        imagePicker.setSaveRectangle(true);///组合使用
        imagePicker.setSelectLimit(MAX_COUNT);//最多选择几张图片
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);//对焦框宽度
        imagePicker.setFocusHeight(800);//对焦框高度
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    protected ApplyBackPresenter createPresenter() {
        return new ApplyBackPresenter();
    }

    @OnClick({R.id.arr_back_way, R.id.arr_back_cause, R.id.btn_back_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arr_back_way://选择退款方式
                initBackTypePop();
                break;
            case R.id.arr_back_cause://选择退款原因
                initBackCausePop();
                break;
            case R.id.btn_back_money://提交退款申请
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in order: type, then reason; the note and photos are optional.
        if (backType == 0) {
            AlertUtils.showMessage("请选择退款方式");
            return;
        }

        if (causeType == 0) {
            AlertUtils.showMessage("请选择退款原因");
            return;
        }

        // Kept in a field because on the upload path the submit happens later, from
        // uploadImageSuccess.
        detailContent = etCause.getText().toString().trim();//退款详情备注!

        // With photos, submission is deferred to uploadImageSuccess, which passes the uploaded
        // URLs.
        if (imageAdapter.getImages() != null && imageAdapter.getImages().size() > 0) {
            //上传图片然后在提交！
            mPresenter.uploadImage(mContext, imageAdapter.getImages());
        } else {
            //直接退款申请
            mPresenter.submitInfo(mOrderId, orderCode, backType, causeName, detailContent, null);
        }
    }

    ///显示退款方式
    private void initBackTypePop() {
        if (chooseTypePopup == null) {
            chooseTypePopup = new BottomChoosePopup(mContext);
            chooseTypePopup.setStringsData(backTypeName);
            chooseTypePopup.isNeedCheckStatus(true);
            chooseTypePopup.setChooseClickListener(new BottomChoosePopup.OnChooseClickListener() {
                @Override
                public void chooseItem(int position, ChooseBottomItemBean bean) {
                    arrBackWay.setValueText(bean.name);
                    // Position 0 gives 1 (refund only) and position 1 gives 2 (return and refund).
                    backType = position + 1;
                }

                @Override
                public void onCancel() {
                }
            });
        }
        if (!chooseTypePopup.isShowing()) {
            chooseTypePopup.show();
        }
    }

    //显示退款原因
    private void initBackCausePop() {
        if (chooseCausePop == null) {
            chooseCausePop = new BottomChoosePopup(mContext);
            chooseCausePop.setStringsData(backCauseName);
            chooseCausePop.isNeedCheckStatus(true);
            chooseCausePop.setChooseClickListener(new BottomChoosePopup.OnChooseClickListener() {
                @Override
                public void chooseItem(int position, ChooseBottomItemBean bean) {
                    arrBackCause.setValueText(bean.name);
                    // The reason text is what gets submitted; causeType only records that a choice
                    // was made.
                    causeName = bean.name;
                    causeType = position + 1;
                }

                @Override
                public void onCancel() {
                }
            });
        }
        if (!chooseCausePop.isShowing()) {
            chooseCausePop.show();
        }
    }

    private BottomChoosePopup choosePhotoDialog;

    //显示选择照片弹窗
    private void initBottomPhotoDialog() {
        if (choosePhotoDialog == null) {
            String[] text = {"拍照", "从相册选择"};
            choosePhotoDialog = new BottomChoosePopup(mContext);
            choosePhotoDialog.setStringsData(text);
            // No check state is kept here, because each tap is a one-off action rather than a
            // persistent choice.
            choosePhotoDialog.isNeedCheckStatus(false);
            choosePhotoDialog.setChooseClickListener(new BottomChoosePopup.OnChooseClickListener() {
                @Override
                public void chooseItem(int position, ChooseBottomItemBean bean) {
                    // Position 0 opens the picker straight to the camera via the "TAKE" extra; any
                    // other position opens the gallery.
                    if (position == 0) {
                        //拍照
                        Intent intent = new Intent(ApplyBackMoneyActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                    } else {
                        Intent intent1 = new Intent(ApplyBackMoneyActivity.this, ImageGridActivity.class);
                        // 已经选择的数据
                        intent1.putExtra("IMAGES", imageAdapter.getImages());
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        if (!choosePhotoDialog.isShowing()) {
            choosePhotoDialog.show();
        }
    }

    @Override
    public void getCauseSuccess(BaseBean<ReasonBean> baseBean) {
        if (baseBean.isSuccess()) {
            ReasonBean reasonBean = baseBean.getData();
            // On failure or an empty list, the placeholder stays.
            if (reasonBean != null && reasonBean.reason != null && reasonBean.reason.length > 0) {
                backCauseName = reasonBean.reason;
                // A popup built before the reply arrived has to be given the new list; one built
                // later reads backCauseName directly.
                if (chooseCausePop != null) {
                    chooseCausePop.setStringsData(backCauseName);
                }
            }
        }
    }

    @Override
    public void getCauseFailed() {

    }


    @Override
    public void uploadImageSuccess(BaseBean<UploadImageBean> baseBean) {
        // The submit happens only here, after a successful upload; uploadImageFailed does nothing,
        // so on failure nothing is submitted.
        if (baseBean.isSuccess() && baseBean.getData() != null) {
            List<String> images = baseBean.getData().imgUrl;
            mPresenter.submitInfo(mOrderId, orderCode, backType, causeName, detailContent, images);
        }
    }

    @Override
    public void uploadImageFailed() {

    }

    @Override
    public void submitBackCause(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("申请已提交");
            //通知刷新状态
            BusManager.getBus().post(new RefreshStatusEvent());
            // Removes the compressed upload copies only after a successful submission, so a failed
            // attempt can still reuse them.
            FileIOUtil.deleteFolder(new File(ImagePathUtil.getUploadCompressDirPath(mContext)));
            finish();
        } else if (!TextUtils.isEmpty(baseBean.msg)) {
            AlertUtils.showMessage(baseBean.msg);
        }
    }

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值


    //图片选中的回调函数!
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_CODE_SELECT) {
                mSelectorImage = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                HLogUtil.e("选择图片返回:" + mSelectorImage.toString());
                if (mSelectorImage != null) {
                    // The gallery was opened with the current photos, so its result is the full
                    // selection and replaces the list.
                    mListImage.clear();
                    //必须重新add 不能把集合直接赋值过去,地址不能变!
                    mListImage.addAll(mSelectorImage);
                    imageAdapter.setImages(mListImage);
                }
            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {//调用相机拍照
                mSelectorImage = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                HLogUtil.e("拍照图片返回:" + mSelectorImage.toString());
                if (mSelectorImage != null) {
                    //之前的数据+新选择的数据
                    mListImage.clear();
                    mListImage.addAll(imageAdapter.getImages());
                    mListImage.addAll(mSelectorImage);//追加图片
                    imageAdapter.setImages(mListImage);
                }
            }
        } else if (data != null && requestCode == REQUEST_CODE_PREVIEW) {//预览删除后返回
            // The preview returns the remaining photos under EXTRA_IMAGE_ITEMS, not
            // EXTRA_RESULT_ITEMS.
            mSelectorImage = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (mSelectorImage != null) {
                mListImage.clear();
                mListImage.addAll(mSelectorImage);
                imageAdapter.setImages(mListImage);
            }
        }
    }
}
