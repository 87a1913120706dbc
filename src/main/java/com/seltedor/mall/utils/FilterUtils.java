package com.seltedor.mall.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Input filters for number fields.
 */
public final class FilterUtils {

    public static void setFilter(EditText editText, InputFilter[] filters) {
        editText.setFilters(filters);
    }

    /**
     * True for a whole number of 1 to 8 digits.
     */
    public static boolean isNumber8(String text) {
        // matches must cover the whole text. "123456789" and "" fail; "00000001" passes.
        return text != null && text.matches("\\d{1,8}");
    }
}
