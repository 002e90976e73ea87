package com.gallavik.live;

import android.text.TextUtils;
import android.util.Base64;

import com.gallavik.live.http.SceLog;

import java.net.URLEncoder;

public class PlayUrl {
    private final String localBase = "http://127.0.0.1:";
    private final String template;
    private final String encodedUrl;
    private String params;
    private String stopUrl;

    public PlayUrl(long localPort, String url, String taskid, String playhead) {
        // 控制参数字段
        template = localBase + localPort + "/%s?enc=base64&url=%s&%s";

        if (TextUtils.isEmpty(url)) {
            params = playhead;
        } else {
            String mediatype = "";
            // The test is "> 0", so "m3u8" found at index 0 does not add the media type, and
            // neither does a URL without it.
            mediatype = url.indexOf("m3u8") > 0 ? "&mediatype=m3u8" : "";
            params = playhead + mediatype;
        }

        if (!TextUtils.isEmpty(taskid)) {
            params = params + "&taskid=" + URLEncoder.encode(taskid);
        }

        // Concatenating with "" turns a null url into the text "null" before encoding. NO_WRAP
        // keeps the Base64 output on one line, so no line break lands in the URL.
        encodedUrl = Base64.encodeToString(("" + url).getBytes(), Base64.NO_WRAP);
    }

    public String getStopUrl() {
        stopUrl = String.format(template, "play/stop", encodedUrl, params);
        SceLog.logDebug("[PlayUrl.getStop] stop url:" + stopUrl);
        return stopUrl;
    }

}
