package com.telneria.playersdk.spider.source;

import com.zalmemex.engine.TvCoreEngine;
import com.telneria.playersdk.spider.Spider;

public class TvbusSpider implements Spider {

    @Override
    public String resolve(String uri) {
        // The result comes straight from TvbusEngine. Nothing is caught here, so exceptions reach
        // the caller.
        return TvCoreEngine.getInstance().resolve(uri);
    }
}
