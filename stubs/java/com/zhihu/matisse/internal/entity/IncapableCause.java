// Stand-in for Matisse's IncapableCause (com.zhihu.matisse; not served by any registry here).
// Written from the Filter contract that the app's GifSizeFilter implements.
package com.zhihu.matisse.internal.entity;

/**
 * A Filter's refusal; the picker shows the message.
 */
public class IncapableCause {
    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }
}
