/*
 * Serializable module entry with two picture strings, a package name, a download url and a launch
 * url. All are plain strings with getters and setters and no checks, so any of them may be null
 * when the data lacks that field.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

public class ModuleBean implements Serializable {
    private String mobilePic;
    private String mobilePopPic;
    private String packageName;
    private String downloadUrl;
    private String launchUrl;

    public String getMobilePic() {
        return mobilePic;
    }

    public void setMobilePic(String mobilePic) {
        this.mobilePic = mobilePic;
    }

    public String getMobilePopPic() {
        return mobilePopPic;
    }

    public void setMobilePopPic(String mobilePopPic) {
        this.mobilePopPic = mobilePopPic;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

}
