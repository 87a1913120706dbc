// Stand-in for the youth banner library 1.4 (not served here; only the incompatible 2.x is): a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
