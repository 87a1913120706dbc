/*
 * Bottom sheet that, from one ShareBean given at construction, shares to the WEIXIN or
 * WEIXIN_CIRCLE channel, saves an image or copies a link. onCreate wires the option views to
 * onClick, which routes each tap. The share options go through share(), which builds an image or
 * web ShareAction and reports the outcome to shareListener. Saving loads imgUrl with Glide and
 * writes it through saveBitmap. Both saving and a successful share then remove the image found at
 * imgUrl from MediaStore and from disk; saving closes the popup only when saveBitmap ends, the
 * other options right away.
 */
package com.seltedor.mall.ui.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.seltedor.mall.R;
import com.seltedor.mall.model.bean.ShareBean;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.TimeUtils;
import com.seltedor.mall.utils.ToastUitls;
import com.seltedor.mall.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;

public class SharePopupView extends BottomPopupView implements View.OnClickListener {

    private Activity context;
    /**
     * Must be non-null when onCreate runs, since its flags are read there directly; only share()
     * tests it for null.
     */
    private ShareBean mShareBean;

    private TextView textViewWeiXin;
    private TextView textViewWeiXinCircle;
    private TextView textViewSavePic;
    private TextView textViewCopyLink;


    public SharePopupView(@NonNull Activity context, ShareBean shareBean) {
        super(context);
        this.context = context;
        this.mShareBean = shareBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_pane;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        textViewWeiXin = findViewById(R.id.textViewWeiXin);
        textViewWeiXinCircle = findViewById(R.id.textViewWeiXinCircle);
        textViewSavePic = findViewById(R.id.textViewSavePic);
        textViewCopyLink = findViewById(R.id.textViewCopyLink);

        textViewSavePic.setOnClickListener(this);
        textViewWeiXin.setOnClickListener(this);
        textViewWeiXinCircle.setOnClickListener(this);
        textViewCopyLink.setOnClickListener(this);
        findViewById(R.id.textViewCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // These two options are only ever switched to VISIBLE here; when a flag is false the view
        // keeps whatever visibility share_pane gives it.
        if (mShareBean.isShowSavePic) {
            textViewSavePic.setVisibility(View.VISIBLE);
        }

        if (mShareBean.isShareCopyLink) {
            textViewCopyLink.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the cancel view has its own listener from onCreate and never
        // reaches this switch.
        switch (v.getId()) {
            case R.id.textViewWeiXin:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.textViewWeiXinCircle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.textViewSavePic:
                // The bitmap loads asynchronously and the popup stays open until onResourceReady
                // hands it to saveBitmap, which dismisses it; if no bitmap is delivered, this
                // branch never dismisses.
                Glide.with(context)
                        .load(mShareBean.imgUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                String name = TimeUtils.getNowString() + ".png";
                                saveBitmap(resource, name);
                            }
                        });
                break;
            case R.id.textViewCopyLink:
                try {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Activity.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("mall_copyLinkInfo", mShareBean.copyLinkInfo);
                    clipboard.setPrimaryClip(clip);
                    ToastUitls.show("复制链接成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUitls.show("复制异常");
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the bitmap as PNG under DCIM on external storage, asks the media scanner to index it,
     * then deletes the image at imgUrl. Each path ends in dismiss(); if opening or writing the
     * file throws, it dismisses and returns before the scan and the deletion.
     */
    public void saveBitmap(Bitmap bitmap, String bitName) {
        String fileName ;
        // Two brand strings, compared case-sensitively with equals, save into DCIM/Camera; every
        // other brand saves directly in DCIM.
        if (Build.BRAND.equals("xiaomi")) {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else if (Build.BRAND.equals("Huawei")) {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The quality value 70 has no effect for PNG, which Android encodes losslessly; the
            // success toast shows whether or not compress returned true.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 70, out)) {
                out.flush();
                out.close();
            }
            ToastUitls.show("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            return;
        }
        // The scan broadcast is sent even if compress returned false, so that the gallery picks up
        // the new file when it exists.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
        try {
            // Removes the MediaStore row whose DATA column equals imgUrl, then the file at that
            // path; failures are only logged, so the popup still closes.
            File mFile = new File(mShareBean.imgUrl);
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[] { mShareBean.imgUrl });
            mFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dismiss();
    }


    /**
     * Receives the outcome of both share paths; loadingPopup is replaced on each onStart and
     * dismissed by whichever of onResult, onError or onCancel follows.
     */
    private UMShareListener shareListener = new UMShareListener() {

        LoadingPopupView loadingPopup;

        @Override
        public void onStart(SHARE_MEDIA mChannel) {
            // delayDismissWith with an empty Runnable closes the loading popup 2000 ms after
            // showing, even if no result callback arrives.
            loadingPopup = (LoadingPopupView)new XPopup.Builder(getContext()).asLoading("正在加载中");
            loadingPopup.show() ;
            loadingPopup.delayDismissWith(2000, new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }

            // On success the image at imgUrl is removed just as in saveBitmap; errors here are
            // only logged and the success toast still shows.
            try {
                File mFile = new File(mShareBean.imgUrl);
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[] { mShareBean.imgUrl });
                mFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            ToastUtils.show("分享失败");
            HLogUtil.e(t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            ToastUtils.show("分享取消");
        }
    };


    /**
     * The popup is dismissed once the share is started, and also when mShareBean is null and
     * nothing was shared.
     */
    private void share(SHARE_MEDIA mChannel) {
        if (mShareBean != null) {
            //图片分享
            if (mShareBean.isShowSavePic) {
                // With the save option enabled, imgUrl is treated as a local file path and shared
                // as a bare image that serves as its own thumbnail.
                File mFile = new File(mShareBean.imgUrl);
                UMImage umImage = new UMImage(context, mFile);
                umImage.setThumb(umImage);
                new ShareAction(context).setPlatform(mChannel)
                        .withMedia(umImage)
                        .setCallback(shareListener)
                        .share();
            } else {//网页分享
                UMImage umImage = new UMImage(context, mShareBean.imgUrl);
                UMWeb web = new UMWeb(mShareBean.link);
                // Only WEIXIN_CIRCLE joins title and des with no separator, so title "Sale" and
                // des "Today" give "SaleToday"; other channels use title alone, and des always
                // becomes the description.
                if (mChannel == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    web.setTitle(mShareBean.title + mShareBean.des);
                } else {
                    web.setTitle(mShareBean.title);
                }
                web.setThumb(umImage);
                web.setDescription(mShareBean.des);

                new ShareAction(context).setPlatform(mChannel)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        }

        dismiss();
    }


}
