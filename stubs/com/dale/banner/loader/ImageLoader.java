// Stand-in for the image loader interface of the "com.dale.banner" banner library (not served):
// the banner asks it for each page's ImageView and then to show the page's image in it.
package com.dale.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context, Object path) {
        return new ImageView(context);
    }
}
