// Stand-in for Matisse's Filter (com.zhihu.matisse; not served by any registry here). Written
// from AppWebViewPresenter's addFilter(new GifSizeFilter(..)) and that app subclass.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * A rule that may refuse an image the user taps in the picker.
 */
public abstract class Filter {

    /** The types this filter looks at; the picker asks it only about items of these types. */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the item cannot be picked, or null when it can. */
    public abstract IncapableCause filter(Context context, Item item);

    public boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.mimeType.equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
