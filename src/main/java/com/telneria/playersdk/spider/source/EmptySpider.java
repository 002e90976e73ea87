/*
 * Spider that resolves every link to an empty string, ignoring the input.
 */
package com.telneria.playersdk.spider.source;

import com.telneria.playersdk.spider.Spider;

/**
 * 空爬虫，爬到的链接为空
 */
public class EmptySpider implements Spider {

    @Override
    public String resolve(String uri) {
        return "";
    }
}
