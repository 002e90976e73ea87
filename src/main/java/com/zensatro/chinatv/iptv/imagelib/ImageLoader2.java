package com.zensatro.chinatv.iptv.imagelib;

import android.view.View;

/** An image-loading engine: loads one config into a view and frees memory when asked. */
public interface ImageLoader2 {
    void loadImage(View view, ImageLoaderConfig config);

    void trimMemory(int level);

    void clearMemory();
}
