/*
 * Detects links served through SceManager and resolves them there. The last resolved URL is kept
 * in a static field so that flushLastUrl can stop that stream. Any failure in resolve returns an
 * empty string.
 */
package com.telneria.playersdk.spider.source;

import com.gallavik.live.SceManager;
import com.telneria.playersdk.spider.Spider;

public class NxtSpider implements Spider {

    private  static String  lastUrl;
    private static int port = 6990;
    String serviceName = "sceServicePort";
    public static boolean isNxtLink(String url) {
        // String.matches must match the whole link. Also, && binds tighter than ||, so the
        // /nxt/live rule needs both that path and .m3u8.
        return url.matches(".*/sf/.*m3u8.*stream_id.*") ||
                url.matches(".*/ai/.*m3u8.*stream_id.*")||
                url.matches(".*/live/.*m3u8.*stream_id.*") ||
                url.matches(".*/colobo/.*m3u8.*stream_id.*") ||
                url.contains("/nxt/live") && url.contains(".m3u8") ||
                url.contains("index_cde.m3u8");
    }

    public static void flushLastUrl(){
        SceManager.getInstance().stopPlay(lastUrl);
    }

    @Override
    public String resolve(String url) {
        try{
            lastUrl = SceManager.getInstance().getPlayUrl(url);
            return  lastUrl;
        }
        catch (Throwable ignored){

        }
        return  "";
    }
}
