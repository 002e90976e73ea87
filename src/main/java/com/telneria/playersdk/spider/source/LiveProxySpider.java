package com.telneria.playersdk.spider.source;

import android.text.TextUtils;
import android.util.Log;

import com.telneria.playersdk.spider.Spider;
import com.telneria.playersdk.utils.HttpRequest;

public class LiveProxySpider implements  Spider{

    public static void log(final String info) {

    }

    @Override
    public String resolve(String uri) {
        String url = fetchLiveUrl(uri);
        return url;
    }

    private String extractStreamId(String uri) {
        String stream_id = "";
        if(!TextUtils.isEmpty(uri)&&uri.startsWith("ulive://")){
            return uri.split("://", 2)[1];
        }
        return stream_id;
    }

    public String fetchLiveUrl(String url) {
        String M3U8 = "";

        try {
            String stream_id = extractStreamId(url);
            HttpRequest http = HttpRequest.create(System.getProperty("iptv.server", "https://api.stream-gateway.example") + "/api/stream/gslb/live?stream_id="+stream_id)
                    .contentType("application/json; charset=utf-8")
                    .connectTimeout(5000)
                    .readTimeout(5000);
            // The location result is preferred; only when it is empty is the response body used as
            // the link. Any exception gives an empty string.
            M3U8 = http.location();
            if (TextUtils.isEmpty(M3U8)) {
                M3U8 = http.body();
            } else {
              log("getLiveProxy:" + M3U8);
            }
        } catch (Exception e) {
            log("fail proxy:" + Log.getStackTraceString(e));
            return "";
        }

        return M3U8;
    }
}
