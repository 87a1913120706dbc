// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media; not served). Written from
// SharePopupView; the share stand-in hands no content on, so the page is not kept.
package com.umeng.socialize.media;

/**
 * A web page to share.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
