// Stand-in for the click listener of the "com.dale.banner" banner library (not served).
package com.dale.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
