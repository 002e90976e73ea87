/*
 * Serializable set of filter option lists, each a list of strings: tab names, labels, countries,
 * times, statuses and sort values. The lists are independent, so nothing here ties an entry in one
 * list to an entry in another. Any list may be null until set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable {
    private List<String> tabName;
    private List<String> label;
    private List<String> country;
    private List<String> time;
    private List<String> status;
    private List<String> sort;

    public List<String> getTabName() {
        return tabName;
    }

    public void setTabName(List<String> tabName) {
        this.tabName = tabName;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public List<String> getCountry() {
        return country;
    }

    public void setCountry(List<String> country) {
        this.country = country;
    }

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public List<String> getStatus() {
        return status;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }

    public List<String> getSort() {
        return sort;
    }

    public void setSort(List<String> sort) {
        this.sort = sort;
    }

}
