/*
 * Serializable description of an app update: a display version string, an integer versionCode,
 * release notes, the update type, an app path and a checksum string. The class only stores these
 * values; comparing versionCode with the installed build or checking MD5 is left to callers.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

/** type 1 optional update, 3 forced. */
public class UpdateInfo implements Serializable {
    private String version;
    private String description;
    /**
     * Holds the raw code given above; any other value is stored without a check.
     */
    private int type;
    private String appPath;
    private String MD5;
    private int versionCode;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

}
