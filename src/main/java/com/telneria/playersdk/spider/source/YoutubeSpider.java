package com.telneria.playersdk.spider.source;

import android.util.Log;

import com.telneria.playersdk.spider.BaseSpider;
import com.telneria.playersdk.utils.HttpRequest;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeSpider extends BaseSpider {
    private String userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.15; rv:108.0) Gecko/20100101 Firefox/108.0";
    private String referer = "https://www.youtube.com/";

    @Override
    public String resolve(String uri) {
        try {
            String param = stripScheme(uri);
            String link = "https://" + param;
            boolean isHasVod = param.contains("list=");
            log("mbody==apiUrl:" + link);
            String mbody = HttpRequest.create(link).prepare().referer(referer)
                    .userAgent(userAgent)
                    .body();

            log("mbody==:" + mbody);
            if (mbody.contains("url") && isHasVod) {
                int indexVod = 0;

                // Splitting on "url" gives text chunks, and the first chunk that mentions both mp4
                // and videoplayback and whose https match decodes is returned. The lazy match
                // stops at the first quote and includes it, hence the quote removal. A decode
                // failure moves on to the next chunk.
                String[] dataPref = mbody.split("url");
                for (String each : dataPref) {
                    if (each.contains("mp4") && each.contains("videoplayback")) {
                        indexVod++;
                        Pattern p = Pattern.compile("https://(.*?)\"");
                        Matcher m = p.matcher(each);
                        if (m.find()) {
                            try {
                                String okcur = m.group(0).replaceAll("\"", "");
                                return URLDecoder.decode(okcur, "utf-8");
                            } catch (Exception ex) {

                            }
                        }
                    }
                }
            }

            if (mbody.contains("hlsManifestUrl")) {
                String linkpref = mbody.split("hlsManifestUrl")[1];
                log("linkpref:" + linkpref);
                Pattern p = Pattern.compile("https://(.*?)index.m3u8");
                Matcher m = p.matcher(linkpref);
                if (m.find()) {
                    String livem3u8 = m.group(0);
                    if (livem3u8.startsWith("https://manifest")) {
                        log("livem3u8===第一层:" + livem3u8);

                        return fetchManifest(livem3u8);
                    }
                }
            }
        } catch (Exception e) {
            log("fail to load linkpref:" + Log.getStackTraceString(e));
        }
        return null;
    }

    private String fetchManifest(String link) {
        try {
            String bodyts = HttpRequest.create(link).prepare().referer(referer)
                    .userAgent(userAgent)
                    .body();
            Pattern p = Pattern.compile("https://(.*?)index.m3u8");
            Matcher m = p.matcher(bodyts);
            String livem3u8 = "";
            int index = 0;
            while (m.find()) {
                int count = m.groupCount();
                // The pattern has one capture group, so groupCount is 1 and group(0), the whole
                // match, is read. The loop keeps the last match in the manifest.
                livem3u8 = m.group(count - 1);
                index++;
                log(count + "==livem3u8===解析ts:" + livem3u8);
            }
            if (livem3u8.startsWith("https://manifest")) {
                return livem3u8;
            }
        } catch (Throwable error) {

        }

        return "";
    }

    private void log(String info) {
    }


}
