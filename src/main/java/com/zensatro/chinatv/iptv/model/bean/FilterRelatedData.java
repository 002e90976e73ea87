/*
 * Serializable wrapper for a single list of label strings, null until set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class FilterRelatedData implements Serializable {
    private List<String> labels;

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

}
