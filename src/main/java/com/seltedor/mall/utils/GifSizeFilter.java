/*
 * Picker filter that applies only to GIFs. It reads just the pixel bounds from the item's content
 * stream, compares them and the item's byte size with the limits given at construction, and
 * returns a cause carrying a message to refuse, or null to accept.
 */
package com.seltedor.mall.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.InputStream;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/**
 * Picker rule for GIFs: refuses one smaller than minWidth x minHeight or larger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return Collections.singleton(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the header only, so outWidth and outHeight are filled without allocating the
        // bitmap.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // A failed open or read is only logged; the size check below still runs on whatever
            // bounds options holds.
            HLogUtil.e(e.getMessage());
        }
        if (options.outWidth < minWidth || options.outHeight < minHeight || item.size > maxSize) {
            // maxSize is shown in megabytes with one decimal: 2097152 bytes prints as 2.0M.
            return new IncapableCause(String.format(Locale.getDefault(), "GIF图片需不小于%dx%d像素，且不超过%.1fM",
                    minWidth, minHeight, maxSize / 1024f / 1024f));
        }
        return null;
    }
}
