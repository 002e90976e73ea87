package com.zensatro.chinatv.iptv.model.bean;

/**
 * Read-only: url is final, set by its initializer, and has no setter.
 */
public final class LiveWebMappingBean {
    private final String url = "";

    public final String getUrl() {
        return this.url;
    }
}
