// Stand-in for the Matisse image picker (com.zhihu.matisse; not served by any registry here).
// Written from AppWebViewPresenter's builder chain and the result that AppWebViewActivity reads
// with obtainPathResult. The picker screen is ImagePicker's ImageGridActivity, serving this request.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builds a picker request and reads its result: RESULT_OK with the chosen file paths.
 */
public final class Matisse {

    /** Boolean extra that makes ImageGridActivity serve {@link #current}. */
    public static final String EXTRA_MATISSE = "matisse";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    /** The request being shown: its filters and engine cannot travel in an Intent. */
    public static Matisse current;

    private final Activity activity;
    private Set<MimeType> mimeTypes;
    private final List<Filter> filters = new ArrayList<>();
    // Read by the picker screen.
    public boolean capture;
    public int theme;
    public int maxSelectable = 1;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public ImageLoader imageEngine;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /** The picker always numbers the chosen images, as the app asks. */
    public Matisse countable(boolean countable) {
        return this;
    }

    /** Offers a camera cell in the grid. */
    public Matisse capture(boolean capture) {
        this.capture = capture;
        return this;
    }

    /** Only images are offered here, so there is always a single media type. */
    public Matisse showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public Matisse theme(int theme) {
        this.theme = theme;
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        // No check here; Matisse throws IllegalArgumentException when this is below 1.
        this.maxSelectable = maxSelectable;
        return this;
    }

    public Matisse addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public Matisse restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** Grid thumbnails are loaded at this fraction of the cell size. */
    public Matisse thumbnailScale(float thumbnailScale) {
        // No range check here; Matisse throws IllegalArgumentException outside (0, 1].
        this.thumbnailScale = thumbnailScale;
        return this;
    }

    public Matisse imageEngine(ImageLoader imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        current = this;
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class).putExtra(EXTRA_MATISSE, true), requestCode);
    }

    /** Whether the grid offers images of this MIME type. */
    public boolean accepts(String mimeType) {
        for (MimeType type : mimeTypes) {
            if (type.mimeType.equals(mimeType)) {
                return true;
            }
        }
        return false;
    }

    /** The first filter's refusal of the image, or null when it may be chosen. */
    public String check(Context context, ImageItem image) {
        Item item = new Item(Uri.fromFile(new File(image.path)), image.mimeType, image.size);
        for (Filter filter : filters) {
            IncapableCause cause = filter.needFiltering(context, item) ? filter.filter(context, item) : null;
            if (cause != null) {
                return cause.message;
            }
        }
        return null;
    }
}
