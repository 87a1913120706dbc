/*
 * Lets the user report a live broadcast by choosing one reason from a list fetched by the
 * presenter, attaching one to three screenshots and then submitting. Submission takes two
 * presenter steps. updateUserPic uploads the chosen images. onUserPicSuccess then passes the
 * returned image URL value, liveId, anchorId and the chosen reason to reportLive, and
 * onReportLiveSuccess closes the screen. The reason choice is held in the adapter and set by
 * onClick for views with id textViewReason. Picked images accumulate in mSelectorImage and decide
 * which preview slots are shown.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.LiveReportReasonListAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.LiveAddReportContract;
import com.seltedor.mall.imageloader.GlideImageLoader;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.UserPicFileBean;
import com.seltedor.mall.presenter.LiveAddReportPresenter;
import com.seltedor.mall.utils.ToastUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveAddReportActivity extends BaseRxDisposableActivity<LiveAddReportActivity, LiveAddReportPresenter> implements LiveAddReportContract.ILiveAddReport, View.OnClickListener {


    /**
     * Request code for the image picker; onActivityResult accepts images only when this code comes
     * back.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.recyclerViewReason)
    RecyclerView recyclerViewReason;
    @BindView(R.id.textViewSubmit)
    TextView textViewSubmit;
    @BindView(R.id.imgAddOption)
    ImageView imgAddOption;
    @BindView(R.id.imgPicFirst)
    ImageView imgPicFirst;
    @BindView(R.id.imgPicSecond)
    ImageView imgPicSecond;
    @BindView(R.id.imgPicThree)
    ImageView imgPicThree;
    private LinearLayoutManager linearLayoutManager;
    private LiveReportReasonListAdapter liveReportReasonListAdapter;
    private String liveId;
    private String anchorId;

    /**
     * Images picked so far across all picker trips; each trip's limit is three minus the size of
     * this list.
     */
    private ArrayList<ImageItem> mSelectorImage = new ArrayList<>();
    private ImagePicker imagePicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_live_add_report;
    }

    @Override
    protected void initView() {
        // liveId and anchorId are needed later by reportLive; a launch with no extras finishes the
        // screen.
        if (getIntent().getExtras() != null) {
            liveId = getIntent().getStringExtra("liveId");
            anchorId = getIntent().getStringExtra("anchorId");
        } else {
            finish();
        }
        textViewTitle.setText("举报");
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewReason.setLayoutManager(linearLayoutManager);
        liveReportReasonListAdapter = new LiveReportReasonListAdapter(mContext);
        recyclerViewReason.setAdapter(liveReportReasonListAdapter);
        initImagePicker();
        // The reasons arrive later through onReportReasonListSuccess, which fills the adapter.
        mPresenter.getReportReason();
    }

    @Override
    protected void initAction() {

    }

    @OnClick(R.id.imgAddOption)
    void clickAddPic() {
        // The limit is recomputed on every trip; for example, with 1 image already picked the
        // picker allows 2 more.
        imagePicker.setSelectLimit(3 - mSelectorImage.size());    //剩余可选数量
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @OnClick(R.id.textViewSubmit)
    void clickSubmit() {
        // -1 means no reason is chosen, and onClick stores it when the selected row is tapped
        // again.
        if (liveReportReasonListAdapter.getCurrentChoiceReason() == -1) {
            ToastUitls.show("请选择举报原因");
            return;
        }
        // At least one image is required. This upload starts the two-step submit, and the report
        // itself is sent only from onUserPicSuccess.
        if (mSelectorImage.size() == 0) {
            ToastUitls.show("请选择1-3张相关截图");
            return;
        }
        mPresenter.updateUserPic(mSelectorImage);
    }


    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(true);

        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // mSelectorImage is still empty at this point, so the initial limit is 3; clickAddPic
        // resets the limit before each trip.
        imagePicker.setSelectLimit(3 - mSelectorImage.size());    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its results with ImagePicker.RESULT_CODE_ITEMS, so any other result
        // code, such as a cancel, adds nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                List<ImageItem> tempList = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (tempList != null) {
                    // New picks are appended to the earlier ones, and the preview slots are
                    // redrawn from the full list.
                    mSelectorImage.addAll(tempList);
                    // One slot is shown per image, and with three the add button is hidden. For
                    // example, picking 2 and then 1 ends here with all three slots filled.
                    if (mSelectorImage.size() == 3) {
                        imgAddOption.setVisibility(View.GONE);
                        imgPicFirst.setVisibility(View.VISIBLE);
                        imgPicSecond.setVisibility(View.VISIBLE);
                        imgPicThree.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(Uri.fromFile(new File(mSelectorImage.get(0).path))).into(imgPicFirst);
                        Glide.with(mContext).load(Uri.fromFile(new File(mSelectorImage.get(1).path))).into(imgPicSecond);
                        Glide.with(mContext).load(Uri.fromFile(new File(mSelectorImage.get(2).path))).into(imgPicThree);
                    } else if (mSelectorImage.size() == 2) {
                        imgAddOption.setVisibility(View.VISIBLE);
                        imgPicFirst.setVisibility(View.VISIBLE);
                        imgPicSecond.setVisibility(View.VISIBLE);
                        imgPicThree.setVisibility(View.GONE);
                        Glide.with(mContext).load(Uri.fromFile(new File(mSelectorImage.get(0).path))).into(imgPicFirst);
                        Glide.with(mContext).load(Uri.fromFile(new File(mSelectorImage.get(1).path))).into(imgPicSecond);
                    } else {
                        imgAddOption.setVisibility(View.VISIBLE);
                        imgPicFirst.setVisibility(View.VISIBLE);
                        imgPicSecond.setVisibility(View.GONE);
                        imgPicThree.setVisibility(View.GONE);
                        Glide.with(mContext).load(Uri.fromFile(new File(mSelectorImage.get(0).path))).into(imgPicFirst);
                    }
                }
            }
        }
    }


    @Override
    protected LiveAddReportPresenter createPresenter() {
        return new LiveAddReportPresenter();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textViewReason:
                // The row's tag holds its reason index and is cast to int; a tag of any other type
                // would throw ClassCastException.
                int choiceReason = (int) v.getTag();

                // Tapping the selected row clears the choice to -1, while any other tap makes its
                // index the choice, so at most one reason is chosen. notifyDataSetChanged then
                // redraws the rows from the adapter's state.
                if (v.isSelected()) {   //取消选择
                    liveReportReasonListAdapter.setCurrentChoiceReason(-1);
                } else {
                    liveReportReasonListAdapter.setCurrentChoiceReason(choiceReason);
                }
                liveReportReasonListAdapter.notifyDataSetChanged();
                break;


        }
    }

    @Override
    public void onReportReasonListSuccess(List<String> reasonList) {
        // Replaces the adapter's reasons and redraws the list.
        liveReportReasonListAdapter.setReasonList(reasonList);
        liveReportReasonListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserPicSuccess(UserPicFileBean userPicFileBean) {
        // Second step of submit: the value from getImagUrlAppend goes to reportLive together with
        // the adapter's chosen reason and the two ids.
        mPresenter.reportLive(liveId, anchorId, liveReportReasonListAdapter.getChoiceReason(), userPicFileBean.getImagUrlAppend());
    }

    @Override
    public void onReportLiveSuccess(BaseBean baseBean) {
        // The screen closes only in this callback, after the report call has succeeded.
        ToastUitls.show("举报成功");
        finish();
    }
}
