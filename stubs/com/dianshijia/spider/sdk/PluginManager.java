// Stand-in for the spider SDK's com.dianshijia.spider.sdk.PluginManager (not served). No parse plugins
// run here: nothing is playing through a plugin to stop, and every link asks for the hardware decoder (0).
package com.dianshijia.spider.sdk;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public void stopPlay(String url) {
    }

    /** 0 = hardware decoder, 1 = software decoder. */
    public int decoderType(String url) {
        return 0;
    }
}
