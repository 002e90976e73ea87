/*
 * Serializable search reply with one extra level of nesting: data holds a nested Data whose list
 * carries VodInfoData records, so reading them takes getData().getList().
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultData implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private List<VodInfoData> list;

        public List<VodInfoData> getList() {
            return list;
        }

        public void setList(List<VodInfoData> list) {
            this.list = list;
        }

    }
}
