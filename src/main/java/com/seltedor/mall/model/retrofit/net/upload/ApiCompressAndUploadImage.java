/*
 * Both public entry points share upload and differ only in which ApiService call receives the
 * parts. Inside fromCallable, upload compresses each picture into a new JPEG and makes one
 * multipart part per path. flatMap then sends those parts, with the caller's params, to the
 * service. All file work runs on whatever scheduler the subscriber picks. An IOException while
 * compressing ends the stream with onError before any request is made.
 */
package com.seltedor.mall.model.retrofit.net.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.UploadImageBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.utils.ImagePathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Compresses picked pictures into the upload folder (ImagePathUtil) and uploads the copies as
 * parts file[0], file[1], ... The work runs when the returned Observable is subscribed.
 */
public class ApiCompressAndUploadImage {

    /**
     * Longest side of an uploaded picture, in pixels.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on Bitmap.compress's 0 to 100 scale.
     */
    private static final int JPEG_QUALITY = 80;

    /**
     * After-sale pictures (aftersale/uploadimg).
     */
    public static Observable<BaseBean<UploadImageBean>> compressAndUploadImage(Context context, List<String> filePaths,
                                                                               Map<String, RequestBody> params) {
        // false selects service.uploadImage.
        return upload(context, filePaths, params, false);
    }

    /**
     * Comment pictures (order/uploadimgcomment).
     */
    public static Observable<BaseBean<UploadImageBean>> compressAndUploadCommntImage(Context context, List<String> filePaths,
                                                                                     Map<String, RequestBody> params) {
        // true selects service.uploadCommentImage.
        return upload(context, filePaths, params, true);
    }

    private static Observable<BaseBean<UploadImageBean>> upload(final Context context, final List<String> filePaths,
                                                                final Map<String, RequestBody> params, final boolean comment) {
        return Observable.fromCallable(new Callable<List<MultipartBody.Part>>() {
            @Override
            public List<MultipartBody.Part> call() throws IOException {
                // This code does not create the folder; the FileOutputStream below needs it to
                // exist.
                File dir = new File(ImagePathUtil.getUploadCompressDirPath(context));
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < filePaths.size(); i++) {
                    // Each copy is named by the current milliseconds and its index, so names
                    // within one batch stay distinct even when the clock has not moved.
                    File file = compressFile(new File(filePaths.get(i)), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"));
                    // Every part is labelled multipart/form-data, whatever the file holds.
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Parts follow input order, so the i-th path becomes file[i]; with an empty
                    // list, OkHttp's build() throws for having no parts, and the stream ends with
                    // onError.
                    builder.addFormDataPart("file[" + i + "]", file.getName(), imageBody);
                }
                return builder.build().parts();
            }
        }).flatMap(new Function<List<MultipartBody.Part>, ObservableSource<BaseBean<UploadImageBean>>>() {
            @Override
            public ObservableSource<BaseBean<UploadImageBean>> apply(List<MultipartBody.Part> parts) {
                // The service is built for each subscription, on the thread that delivers the
                // parts.
                ApiService service = Api.getInstance().buildService(ApiService.class);
                return comment ? service.uploadCommentImage(parts, params) : service.uploadImage(parts, params);
            }
        });
    }

    /**
     * Writes a down-sampled JPEG copy of source to target; a file that is no picture is sent as it is.
     */
    private static File compressFile(File source, File target) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into outWidth and outHeight and no
        // pixels are allocated; a file that is not an image leaves both at -1.
        BitmapFactory.decodeFile(source.getPath(), options);
        int sampleSize = 1;
        // Doubles sampleSize while the next halving would still leave the longest side at or above
        // MAX_SIDE; for example, 4000 px gives 4000/2 = 2000 (continue) and 4000/4 = 1000 (stop),
        // so sampleSize 2 and a 2000 px decode, while a 2000 px picture stays at 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            // A file that cannot be decoded is uploaded as the original, uncompressed.
            return source;
        }
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            // The stream is closed and the bitmap freed even if compress throws.
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
