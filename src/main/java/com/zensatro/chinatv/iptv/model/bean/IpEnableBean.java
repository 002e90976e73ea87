/*
 * Holds three boolean flags, isChina, isMalaysia and user_country, each with a plain getter and
 * setter.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

public class IpEnableBean implements Serializable {

    /**
     * Gson maps fields, not accessors, so the JSON keys must match these field names, not the
     * isChina or setChina method names.
     */
    private boolean isChina;//是否为中国
    private boolean isMalaysia;//是否为马来西亚
    private boolean user_country;//用户地区

    public boolean isChina() {
        return isChina;
    }

    public void setChina(boolean china) {
        isChina = china;
    }

    public boolean isMalaysia() {
        return isMalaysia;
    }

    public void setMalaysia(boolean malaysia) {
        isMalaysia = malaysia;
    }

    public boolean isUser_country() {
        return user_country;
    }

    public void setUser_country(boolean user_country) {
        this.user_country = user_country;
    }
}
