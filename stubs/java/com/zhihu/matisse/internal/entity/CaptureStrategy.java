// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse; not served by any registry here).
// Written from AppWebViewPresenter's call.
package com.zhihu.matisse.internal.entity;

/**
 * Where camera photos go. The stand-in picker always stores them in the shared MediaStore, which
 * needs no FileProvider, so the values are not kept.
 */
public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
