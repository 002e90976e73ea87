/*
 * Holds one Gson instance for the app, built once through the class initialization of
 * InstanceHolder on the first getInstance call, and forwards fromJson and toJson to it.
 */
package com.zensatro.chinatv.iptv.util;

import com.google.gson.Gson;

/**
 * 统一全局 JSON 解析器
 */
public class JsonUtils {
    private Gson gson;

    private JsonUtils() {
        gson = new Gson();
    }

    public static final JsonUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final JsonUtils INSTANCE = new JsonUtils();
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
