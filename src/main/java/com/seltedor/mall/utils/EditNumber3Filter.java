/*
 * Rejects an edit unless the full text it would produce passes FilterUtils.isNumber8. A failing
 * insertion is dropped as a whole rather than trimmed.
 */
package com.seltedor.mall.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class EditNumber3Filter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion, and returning an empty replacement lets the removal
        // through without the number check.
        if(StringUtils.isEmpty(source.toString())) {
            return "";
        }
        // 拼出输入后的完整文本
        StringBuilder builder = new StringBuilder();
        builder.append(dest.subSequence(0, dstart));
        builder.append(source);
        builder.append(dest.subSequence(dend, dest.length()));
        if(!FilterUtils.isNumber8(builder.toString())) {
            // 屏蔽整个非法字符串
            return "";
        }
        return source;
    }

}
