package com.telneria.playersdk.utils;

/**
 * 爬虫使用的同步 HTTP GET，由 com.github.kevinsawicki.http.HttpRequest 完成。
 * location() reads the redirect target itself, so that request does not follow redirects.
 */
public class HttpRequest {
    private final com.github.kevinsawicki.http.HttpRequest request;

    private HttpRequest(String url) {
        request = com.github.kevinsawicki.http.HttpRequest.get(url);
    }

    public static HttpRequest create(String url) {
        return new HttpRequest(url);
    }

    /**
     * Asks for a gzip body, as a browser does, and unpacks it when read.
     */
    public HttpRequest prepare() {
        request.acceptGzipEncoding().uncompress(true);
        return this;
    }

    public HttpRequest contentType(String contentType) {
        request.contentType(contentType);
        return this;
    }

    public HttpRequest connectTimeout(int timeoutMs) {
        request.connectTimeout(timeoutMs);
        return this;
    }

    public HttpRequest readTimeout(int timeoutMs) {
        request.readTimeout(timeoutMs);
        return this;
    }

    public HttpRequest referer(String referer) {
        request.referer(referer);
        return this;
    }

    public HttpRequest userAgent(String userAgent) {
        request.userAgent(userAgent);
        return this;
    }

    /**
     * The Location header of the response, null when there is none.
     */
    public String location() {
        return request.followRedirects(false).location();
    }

    public String body() {
        return request.body();
    }
}
