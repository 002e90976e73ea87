/*
 * Pass-through spider: the resolved link is exactly the input link.
 */
package com.telneria.playersdk.spider.source;

import com.telneria.playersdk.spider.Spider;

/**
 * 这是一个偷懒的爬虫！该爬虫的解析方法是：返回原链接
 */
public class DirectSpider implements Spider {

    @Override
    public String resolve(String uri) {
        return uri;
    }
}
