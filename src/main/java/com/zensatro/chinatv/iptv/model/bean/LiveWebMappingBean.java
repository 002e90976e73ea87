package com.zensatro.chinatv.iptv.model.bean;

/**
 * Read-only: url has no setter; Gson sets it from the answer.
 */
public final class LiveWebMappingBean {
    private String url = "";

    public final String getUrl() {
        return this.url;
    }
}
