// Stands in for the NetEase HTProtect SDK's configuration object (see HTProtect); keeps the values.
package com.netease.htprotect;

public class HTProtectConfig {
    private int serverType;
    private String channel;

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
