package com.telneria.playersdk.spider;

import android.text.TextUtils;

public abstract class BaseSpider implements Spider {

    /**
     * 去除链接uri中的scheme部分
     *
     * @param uri 链接
     * @return 去除后的uri
     */
    protected String stripScheme(String uri) {
        return !TextUtils.isEmpty(uri) && uri.contains("://") ? uri.split("://", 2)[1] : "";
    }
}
