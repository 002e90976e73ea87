/*
 * Chooses a Spider for a link by looking at its form, and hands out one cached instance per spider
 * class, created by reflection on first use. getSpider tests its rules in a fixed order, and
 * instantiate does the lookup-or-create through the static map.
 */
package com.telneria.playersdk.spider;

import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.playersdk.spider.source.DirectSpider;
import com.telneria.playersdk.spider.source.EmptySpider;
import com.telneria.playersdk.spider.source.LiveProxySpider;
import com.telneria.playersdk.spider.source.NxtSpider;
import com.telneria.playersdk.spider.source.TvbusSpider;
import com.telneria.playersdk.spider.source.YoutubeSpider;
import com.telneria.playersdk.utils.TvLog;

import java.util.HashMap;
import java.util.Map;

public class SpiderRegistry {

    private static final Map<String, Spider> cache = new HashMap<>();

    /**
     * 构造链接对应的爬虫
     *
     * @param uri of link
     * @return 爬虫，创建失败时返回null
     */
    @Nullable
    public static Spider getSpider(@NonNull String uri) {
        // Order matters here. A link carrying from=1323 gets the empty spider even when it is an
        // http or https URL. Network URLs are checked before the custom schemes, and anything
        // unmatched falls back to the pass-through spider.
        if (uri.contains("from=1323")) {
            return instantiate(EmptySpider.class);
        } else if (URLUtil.isNetworkUrl(uri) ){
            if(NxtSpider.isNxtLink(uri)){
                return instantiate(NxtSpider.class);
            }
            return  instantiate(DirectSpider.class);

        } else if (uri.startsWith("p2p://tb_")) {
            return instantiate(TvbusSpider.class);
        }else  if(uri.startsWith("ulive://")){
            return instantiate(LiveProxySpider.class);
        }else  if(uri.startsWith("youtube://")){
            return instantiate(YoutubeSpider.class);
        }
        return instantiate(DirectSpider.class);
    }

    private static Spider instantiate(@NonNull Class clazz) {
        String key = clazz.getName();
        Spider spider = getCached(key);
        if (spider == null) {
            try {
                // newInstance needs an accessible no-argument constructor. On failure the error is
                // logged, nothing is cached and null is returned, so the next call tries again.
                spider = (Spider) clazz.newInstance();
                putCached(key, spider);
            } catch (Throwable th) {
                TvLog.warnWithThrowable("getSpider", th);
            }
        }
        return spider;
    }

    private static Spider getCached(String name) {
        return cache.get(name);
    }

    private static void putCached(String name, Spider object) {
        cache.put(name, object);
    }
}
