// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse; not served by any registry here).
// Written from AppWebViewPresenter's call.
package com.zhihu.matisse.internal.entity;

/**
 * Where camera photos go. The stand-in picker always stores them in the shared MediaStore, which
 * needs no FileProvider, so these values are only kept.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
