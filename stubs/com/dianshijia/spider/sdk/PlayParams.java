// Stand-in for the spider SDK's com.dianshijia.spider.sdk.PlayParams (not served): the play source handed
// from the parse step to the player (url, request headers, player type 1 = hardware / 2 = software).
package com.dianshijia.spider.sdk;

import java.util.HashMap;
import java.util.Map;

public class PlayParams {
    private String url;
    private final Map<String, String> headers = new HashMap<>();
    private int playerType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    @Override
    public String toString() {
        return "PlayParams{url=" + url + ", headers=" + headers + ", playerType=" + playerType + "}";
    }
}
