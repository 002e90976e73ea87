/*
 * Settings-list item with an int icon, a string code and a display name. It is not Serializable,
 * and it can be built empty or with all three values at once.
 */
package com.zensatro.chinatv.iptv.model.pagedata;

public class SetBean {
    private int icon;
    private String code;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SetBean() {
    }

    public SetBean(int icon, String code, String name) {
        this.icon = icon;
        this.code = code;
        this.name = name;
    }
}
