package com.telneria.playersdk.spider;

import androidx.annotation.WorkerThread;

/**
 * 网络爬虫，爬虫解析链接，以返回真实的播放链接
 */
public interface Spider {

    /**
     * 解析链接
     * @param uri not null
     * @return 解析后的uri
     */
    @WorkerThread
    String resolve(String uri);
}
