/*
 * Backs the web-view activity with update checking, image picking and upload, and payment through
 * the Alipay and WeChat SDKs. checkVersion posts encrypted version parameters; when the response
 * carries a usable download URL, it stores the result and shows a dialog whose confirm button
 * opens that URL. Picked images return to the activity under request code 23, and uploadFile sends
 * the chosen paths as one multipart form. Alipay runs on an io thread and hands its result map
 * back on the main thread, while WeChat gets a PayReq built from the order JSON.
 */
package com.seltedor.mall.presenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.seltedor.mall.R;
import com.seltedor.mall.contract.AppWebViewContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CheckVersionModel;
import com.seltedor.mall.model.bean.UploadFileBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.activity.AppWebViewActivity;
import com.seltedor.mall.utils.GifSizeFilter;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.ParamsUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.SystemUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AppWebViewPresenter extends BasePresenter<AppWebViewActivity>
  implements AppWebViewContract.IAppWebViewPresenter {
  /**
   * Picked images arrive in the activity's result callback tagged with this code, 23.
   */
  private static final int REQUEST_CODE_CHOOSE = 23;

  /**
   * Kept as a field so the button listeners can dismiss the dialog they belong to.
   */
  private MaterialDialog updateDialog;
  private ApiService apiService = Api.getInstance().buildService(ApiService.class);
  /**
   * checkVersion sets this just before calling showUpdateDialog, and the confirm button reads its
   * app URL.
   */
  private CheckVersionModel mCheckVersionModel;
  /**
   * The order string and activity are stored before the Observable is created, then read inside it
   * on the io thread.
   */
  private String mOrderInfo;
  private Activity context;

  @Override
  public void checkVersion() {
    // The progress dialog shown here is hidden in callBackComplete, and only while the view is
    // still attached.
    showProgressDialog();
    Api.addNetWork(
      apiService.checkVersion(checkVersionParams()),
      new BaseObserver<BaseBean<CheckVersionModel>>(getView()) {

        @Override
        protected void callBackComplete() {
          if (isViewAttached()) {
            getView().hideProgressDialog();
          }
        }

        @Override
        protected void callBackSuccess(BaseBean<CheckVersionModel> checkVersionModelBaseBean) {
          HLogUtil.e(checkVersionModelBaseBean.toString());
          // An update is offered only when succeed is "1" and the app URL is non-null and
          // non-empty; any other response is just logged.
          if (checkVersionModelBaseBean.succeed.equals("1")&&checkVersionModelBaseBean.getData().getAppUrl()!=null&&!StringUtils.isEmpty(checkVersionModelBaseBean.getData().getAppUrl())) {
            mCheckVersionModel = checkVersionModelBaseBean.getData();
            showUpdateDialog();
          }
        }

        @Override
        protected void callBackFailed(Throwable e) {
        }
      }
    );
  }

  /**
   * 显示升级提示框
   */
  @Override
  public void showUpdateDialog() {
    // The dialog is built against the current view on each call; the first button only dismisses
    // it, and the second dismisses it and calls openBrowser with the stored app URL.
    updateDialog = new MaterialDialog(getView());
    updateDialog.content("有新版本 请更新app!")
        .isTitleShow(true)
        .title("升级提示")
        .btnText("取消", "确定")
        .show();
    updateDialog.setOnBtnClickL(
        new OnBtnClickL() {
          @Override
          public void onBtnClick() {
            updateDialog.dismiss();
          }
        },
        new OnBtnClickL() {
          @Override
          public void onBtnClick() {
            updateDialog.dismiss();
            (getView()).openBrowser(mCheckVersionModel.getAppUrl());
          }
        });
  }

  /**
   * 调起手机相册
   *
   * @param mActivity 上下文
   * @param maxPic 最大张数
   */
  @Override
  public void takePic(Activity mActivity, int maxPic) {
    // maxPic caps how many images can be selected, and the selection is returned to mActivity
    // under REQUEST_CODE_CHOOSE.
    Matisse.from(mActivity)
        .choose(MimeType.ofImage())//只显示图片
        .countable(true)//true:选中后显示数字;false:选中后显示对号
        .capture(true) // 是否提供拍照功能
        .showSingleMediaType(true)//单选类型
        .theme(R.style.Matisse_Dracula)//主题  暗色主题 R.style.Matisse_Dracula
        .captureStrategy(new CaptureStrategy(true, "com.jinbohui.mall.fileprovider"))//存储到哪里
        .maxSelectable(maxPic)//图片选择的最多数量
        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        .thumbnailScale(0.85f)//缩略图的比例
        .imageEngine(new GlideEngine())
        .forResult(REQUEST_CODE_CHOOSE);
  }

  @Override
  public void uploadFile(List<String> mPicList) {
    MultipartBody.Builder builder =
        new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
    // Each non-empty path becomes a part named after its index in the input list, so skipped
    // entries leave gaps: ["a.jpg", "", "b.jpg"] sends img[0] and img[2].
    for (int i = 0; i < mPicList.size(); i++) {
      HLogUtil.e(mPicList.get(i));
      if (!StringUtils.isEmpty(mPicList.get(i))) {
        File mFile = new File(mPicList.get(i));
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
        //TODO 根据文件的后缀名，获得文件类型
        builder.addFormDataPart("img["+i+"]", mFile.getName(), imageBody); //img[0]
      }
    }
    // Only the parts of the built form are passed on, as a list for the service call.
    List<MultipartBody.Part> parts = builder.build().parts();
    Api.addNetWork(
        Api.getInstance().buildService(ApiService.class).uploadFile(parts),
        new BaseObserver<BaseBean<UploadFileBean>>(getView()) {
          @Override
          protected void callBackSuccess(BaseBean<UploadFileBean> mBaseBean) {
            if (isViewAttached()) {
              getView().onUploadFileSuccess(mBaseBean.getData());
            }
          }

          // Failure and completion both hide the progress dialog, so it closes whichever way the
          // upload ends.
          @Override
          protected void callBackFailed(Throwable e) {
            if (isViewAttached()) {
              getView().hideProgressDialog();
            }
          }

          @Override
          protected void callBackComplete() {
            if (isViewAttached()) {
              getView().hideProgressDialog();
            }
          }
        });
  }

  /**
   * 用支付宝支付
   *
   * @param orderInfo
   */
  @Override
  public void startPayForAliPay(Activity activity, final String orderInfo) {
    mOrderInfo = orderInfo;
    context = activity;

    Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
      @Override
      public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
        // payV2 blocks until the payment flow returns, so it runs on the io scheduler; its result
        // map is delivered on the main thread.
        PayTask alipay = new PayTask(context);
        Map<String, String> result = alipay.payV2(mOrderInfo, true);
        e.onNext(result);
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Map<String, String>>() {
          @Override
          public void onSubscribe(Disposable d) {
            // The subscription is registered with the view through addDisposable, but only while a
            // view is attached.
            if (isViewAttached()) {
              getView().addDisposable(d);
            }
          }

          @Override
          public void onNext(Map<String, String> result) {
            HLogUtil.e(result.toString());
            if (isViewAttached()) {
              getView().payCallBack(result);
            }
          }

          @Override
          public void onError(Throwable e) {
            if (isViewAttached()) {
              getView().onPayError(e.toString());
            }
          }

          @Override
          public void onComplete() {

          }
        });

  }

  /**
   * 用微信支付
   *
   * @param orderInfo
   */
  @Override
  public void startPayWeiXin(Activity activity, final String orderInfo) {
    try {
      IWXAPI weipPayApi =
          WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
      JSONObject json = new JSONObject(orderInfo);
      // A retcode key marks an error response: its retmsg is logged and shown as a toast, and no
      // request is sent.
      if (!json.has("retcode")) {
        PayReq req = new PayReq();
        // Each field is copied from the JSON; a missing key throws JSONException, caught below, so
        // nothing is sent.
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.packageValue = json.getString("package");
        req.sign = json.getString("sign");
        req.extData = "app data"; // optional

        weipPayApi.sendReq(req);
      } else {
        Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
        Toast.makeText(activity, "返回错误" + json.getString("retmsg"), Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      // Malformed order JSON or a missing field ends here with only a printed stack trace, and the
      // caller gets no callback.
      e.printStackTrace();
    }
  }

  /**
   * Package-private helper that sets appType "1" and projectId "58", adds the app's version code,
   * version name and CHANNEL meta-data, and returns whatever ParamsUtil.encryptionParams makes of
   * the map.
   */
  Map<String, Object> checkVersionParams() {
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("appType", "1");
    paramsMap.put("appVer", SystemUtils.getVersionCode());
    paramsMap.put("channel", SystemUtils.getMetaData("CHANNEL"));
    paramsMap.put("projectId", "58");
    paramsMap.put("sysVer", SystemUtils.getVersionName());
    return ParamsUtil.encryptionParams(paramsMap);
  }
}
