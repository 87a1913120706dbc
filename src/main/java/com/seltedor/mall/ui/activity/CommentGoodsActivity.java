/*
 * Lets the user rate each product of one order, attach up to five photos per product, and send
 * every review in one request. initData reads the order id from the launching intent. initAction
 * wires the image callbacks and asks the presenter for the order's products, which then fill the
 * adapter. Picking, shooting or previewing images runs in separate activities whose results return
 * in onActivityResult and apply to the product stored in mGoodsIndex. Submitting uploads each
 * product's images one product at a time, stores the returned URLs, and only after the last upload
 * builds the CommentParams request; success posts a refresh event and closes the screen.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.CommentGoodsAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.CommentGoodsContract;
import com.seltedor.mall.imageloader.GlideImageLoader;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ChooseBottomItemBean;
import com.seltedor.mall.model.bean.CommentGoodsBean;
import com.seltedor.mall.model.bean.CommentGoodsDataBean;
import com.seltedor.mall.model.bean.CommentListParams;
import com.seltedor.mall.model.bean.CommentParams;
import com.seltedor.mall.model.bean.UploadImageBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.RefreshStatusEvent;
import com.seltedor.mall.presenter.CommentGoodsPresenter;
import com.seltedor.mall.ui.view.BackTileView;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.ui.widget.BottomChoosePopup;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.SoftHideKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：评价商品
 */
public class CommentGoodsActivity extends BaseRxDisposableActivity<CommentGoodsActivity, CommentGoodsPresenter> implements CommentGoodsContract.ICommentGood {

    @BindView(R.id.titleView)
    BackTileView titleView;

    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    @BindView(R.id.btn_back_money)
    TextView btn_back_money;

    private CommentGoodsAdapter adapter;
    /**
     * Passed to setSelectLimit, so one pick from the gallery returns at most this many images for
     * a product.
     */
    public static final int MAX_COUNT = 5;    //图片最大个数
    /**
     * Image position the adapter reports for the add tile; any other position is an existing image
     * and opens the preview instead of the photo dialog.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * These three request codes tell onActivityResult which screen is returning and how to merge
     * its images.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_TAKE_PHOTO = 101;
    public static final int REQUEST_CODE_PREVIEW = 102;
    private BottomChoosePopup choosePhotoDialog;
    private ImagePicker imagePicker;
    /**
     * Set on every image click and read later by the photo dialog and onActivityResult, so
     * returned images always go to the product clicked last.
     */
    private int mGoodsIndex; //选择 商品的位置
    private int mImagePosition; //选择 图片的位置

    public static final int APPLY_AFTER_SALE = 0;
    public static final int APPLY_BACK_MONEY = 1;

    private String orderId = "";
    private int screenHeight = 0; // 屏幕高度
    private int keyHeight = 0; // 软件盘弹起后所占高度阀值

    @Override
    protected void initData() {

        // 监听软键盘的视图
        SoftHideKeyBoardUtil.assistActivity(this);
        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度

        // For example, a screen 2400 px high gives a 600 px threshold; smaller layout changes are
        // ignored.
        keyHeight = screenHeight / 4; //弹起高度阀值为屏幕高度的1/4

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, orderId stays "" and that empty id is still sent to the presenter
            // and the submit request.
            orderId = bundle.getString("string_bundle", "");
        }

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_comment_goods;
    }

    @Override
    protected void initView() {

        titleView.setTitleText("评价");

        //准备好数据
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommentGoodsAdapter(mContext);
        recyclerView.setAdapter(adapter);

        // The list is one fixed page of the order's products, so pull-to-refresh and paging are
        // both off.
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setRefreshEnable(false);
    }

    @Override
    protected void initAction() {

        initImagePicker();

        adapter.setImageClickListener(new CommentGoodsAdapter.OnItemTypeChooseImageListener() {
            @Override
            public void onItemTypeClick(int goodPosition, int imagePosition) {
                mGoodsIndex = goodPosition;
                mImagePosition = imagePosition;

                // The add tile opens the camera or album dialog; a real image opens the preview,
                // where images can be deleted.
                if (imagePosition != IMAGE_ITEM_ADD) {
                    Intent intentPreview = new Intent(CommentGoodsActivity.this, ImagePreviewDelActivity.class);
                    // The preview gets this product's current images and starts at the tapped one;
                    // its result replaces the list.
                    intentPreview.putExtra("extra_image_items", adapter.getGoodsImages(mGoodsIndex));
                    intentPreview.putExtra("selected_image_position", mImagePosition);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {

                    initBottomPhotoDialog();

                    HLogUtil.e("第" + goodPosition + "个商品，第" + imagePosition + "个图片");
                }
            }

            @Override
            public void onItemTypeDelete(int goodPosition, int imagePosition, ImageItem data) {

                //移除图片
                adapter.removeItemData(goodPosition, imagePosition);
            }

            @Override
            public void scrollItemTop(int oldPosition) {
            }
        });

        recyclerView.performClick();

        // 监听软键盘的弹起
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Zero bottoms mean a first layout with no earlier size to compare. The view
                // shrinking by more than keyHeight means the keyboard opened, so the submit button
                // hides; growing back by that much shows it again.
                if ((oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight))) {
                    btn_back_money.setVisibility(View.INVISIBLE);
                } else if ((oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight))) {
                    btn_back_money.setVisibility(View.VISIBLE);
                }
            }
        });

        // Called last, once the adapter exists, because the success callback fills that adapter.
        mPresenter.getCommentGoddsData(orderId);
    }

    @OnClick(R.id.btn_back_money)
    public void submit() {
        List<CommentGoodsBean> list = adapter.getData();

        if (list != null) {
            // Starts the upload chain at product 0; the comment itself is sent only after every
            // product has been handled.
            uploadImage(list, 0);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(List<CommentGoodsBean> list, int noImage) {

        HLogUtil.e("uploadImage NO:" + noImage);

        // An index equal to the size passes this check on purpose: it means every product is done
        // and leads to submitComment.
        if (list == null || list.size() < noImage) {
            HLogUtil.e("this is error images list");
            return;
        }

        //如果图片上传完了
        if (noImage >= list.size()) {
            submitComment();
        } else {
            // The presenter reports back through uploadImageSuccess with this same index, which
            // moves the chain to the next product.
            mPresenter.uploadImage(mContext, list.get(noImage).imageList, noImage);
        }
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        if (adapter.getData() == null) {
            return;
        }
        int goodsNumber = adapter.getData().size();

        CommentParams commentParams = new CommentParams();

        commentParams.mt = SPUtil.getStringForDefault("mt");
        commentParams.user_id = SPUtil.getStringForDefault("userId");
        commentParams.order_id = orderId;

        List<CommentListParams> listParams = new ArrayList<>();

        // Builds one entry per adapter row, in adapter order, from the rating, text and uploaded
        // URLs kept on each bean.
        for (int i = 0; i < goodsNumber; i++) {
            CommentListParams params = new CommentListParams();
            CommentGoodsBean bean = adapter.getData().get(i);
            params.goods_id = bean.goods_id;
            params.comment_rank = bean.level;
            params.content = bean.detailContent;

            // URLs are joined with "|" and no trailing separator: ["a","b","c"] gives "a|b|c", one
            // URL gives "a", and none leaves "".
            String img = "";

            if (bean.imgUrls != null && bean.imgUrls.size() > 0) {
                for (int j = 0; j < bean.imgUrls.size(); j++) {
                    if (j == bean.imgUrls.size() - 1) {
                        img += bean.imgUrls.get(j);
                    } else {
                        img += bean.imgUrls.get(j) + "|";
                    }
                }
            }

            params.img = img;

            listParams.add(params);
        }

        commentParams.comment_list = listParams;

        mPresenter.submitComment(commentParams);
    }

    /**
     * 初始化 图片选择器 GLIDE
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Several images can be picked at once, the grid shows no camera tile, and images are not
        // cropped.
        imagePicker.setMultiMode(true);
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false); //裁减
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(MAX_COUNT); //限制最大个数
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }


    /**
     * 初始化选择照片底部弹出框
     */
    private void initBottomPhotoDialog() {
        // The dialog is built once and reused; its listener reads mGoodsIndex when an option is
        // chosen, so it always serves the product tapped last.
        if (choosePhotoDialog == null) {
            String[] text = {"拍照", "从相册选择"};
            choosePhotoDialog = new BottomChoosePopup(mContext);
            choosePhotoDialog.setStringsData(text);
            choosePhotoDialog.isNeedCheckStatus(false);
            choosePhotoDialog.setChooseClickListener(new BottomChoosePopup.OnChooseClickListener() {
                @Override
                public void chooseItem(int position, ChooseBottomItemBean chooseItemBean) {
                    if (position == 0) {// 拍照
                        Intent intent = new Intent(CommentGoodsActivity.this, ImageGridActivity.class);
                        // The TAKE extra sends the grid straight to the camera; onActivityResult
                        // appends the new photo to the product's existing images.
                        intent.putExtra("TAKE", true);  // 自动跳转到拍照界面
                        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                    } else {
                        Intent intent1 = new Intent(CommentGoodsActivity.this, ImageGridActivity.class);
                        // The current images are passed in as already selected, so the returned
                        // list is complete and replaces the old one.
                        intent1.putExtra("IMAGES", adapter.getGoodsImages(mGoodsIndex)); // 已选中的图片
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
    protected CommentGoodsPresenter createPresenter() {
        return new CommentGoodsPresenter();
    }

    @Override
    public void getCommentGoodsDataSuccess(BaseBean<CommentGoodsDataBean> baseBean) {

        recyclerView.complete();

        // A reply with a failed status shows the server message, if any, and leaves the list as it
        // is.
        if (baseBean.isSuccess()) {

            CommentGoodsDataBean data = baseBean.getData();

            if (data != null && data.list != null && data.list.size() > 0) {
                adapter.refreshData(data.list);
            } else {
                // An empty product list shows an empty view rather than an error view; the error
                // view is used only when the request itself fails.
                recyclerView.setEmptyView("暂无数据");
            }

        } else {
            if (!TextUtils.isEmpty(baseBean.msg)) {
                AlertUtils.showMessage(baseBean.msg);
            }
        }
    }

    @Override
    public void getCommentGoodsDataFailed() {
        recyclerView.complete();
        recyclerView.setErrorView();
    }

    @Override
    public void uploadImageSuccess(BaseBean<UploadImageBean> baseBean, int imageNo) {

        if (adapter.getData() == null) {
            return;
        }

        if (baseBean != null && baseBean.getData() != null) {
            // The index doubles as the product position. Without data in the reply, the product
            // keeps its previous URLs and the chain still moves on.
            adapter.getData().get(imageNo).imgUrls = baseBean.getData().imgUrl;
        }

        uploadImage(adapter.getData(), imageNo + 1);
    }

    @Override
    public void submitCommentSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {

            AlertUtils.showMessage("感谢您的评价");
            // Listeners on the bus get a RefreshStatusEvent before the screen closes.
            BusManager.getBus().post(new RefreshStatusEvent());
            finish();

        } else {
            if (!TextUtils.isEmpty(baseBean.msg)) {
                AlertUtils.showMessage(baseBean.msg);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1004 covers both picker and camera returns; the preview screen hands back
        // the images left after its deletions.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {  //添加图片返回

                if (data != null && requestCode == REQUEST_CODE_SELECT) {
                    // The album result holds the full selection, so it replaces this product's
                    // images.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    HLogUtil.e("选择图片返回:" + images);

                    if (images != null) {
                        adapter.setImagesData(mGoodsIndex, images);
                    }

                } else if (data != null && requestCode == REQUEST_CODE_TAKE_PHOTO) {

                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    HLogUtil.e("拍照图片返回:" + images);

                    if (images != null) {
                        ArrayList<ImageItem> imagesNew = new ArrayList<>();
                        // The camera result holds only the new photo, so it is added after the
                        // images already kept for this product.
                        imagesNew.addAll(adapter.getGoodsImages(mGoodsIndex));
                        imagesNew.addAll(images);
                        adapter.setImagesData(mGoodsIndex, imagesNew);
                    }
                }
            } else if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // This branch pairs with the outer result-code check, so it runs only when the
                // returned code is not RESULT_CODE_ITEMS; it then replaces the product's images
                // with those left after deletions in the preview.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    adapter.setImagesData(mGoodsIndex, images);
                }
            }
    }
}
