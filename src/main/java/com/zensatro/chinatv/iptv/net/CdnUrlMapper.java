/*
 * Rewrites a request's URL for a given key. For "cdn" the scheme and host are replaced by those of
 * a fixed address, while the path, query and fragment stay as they were; "vod" and any other key
 * return the URL unchanged.
 */
package com.zensatro.chinatv.iptv.net;

import android.net.Uri;
import android.text.TextUtils;

import com.zensatro.chinatv.iptv.net.function.UrlMapper;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 更换cdn的域名
 */
public class CdnUrlMapper implements UrlMapper<String, Request, HttpUrl> {

    @Override
    public HttpUrl apply(String domainUrl, Request request) {
        // 解析原有的url
        HttpUrl httpUrl = request.url();

        HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();

        // 更换新的请求域名
        try {
            // A null key makes this string switch throw, and the catch below absorbs it, so the
            // original URL is returned as built.
            switch (domainUrl) {
                case "vod":
                    break;
                case "cdn":
                    // 赋值新的域名
                    String cdnUrl = "https://streams.example";
                    if (TextUtils.isEmpty(cdnUrl)) {
                        cdnUrl = "http://streams.example";
                    }
                    Uri uri = Uri.parse(cdnUrl);
                    // Scheme更换
                    httpUrlBuilder.scheme(uri.getScheme());
                    // 更换host
                    httpUrlBuilder.host(uri.getHost());
                    break;
                default:
                    break;
            }
        } catch (Throwable ignored) {
        }
        return httpUrlBuilder.build();
    }
}
