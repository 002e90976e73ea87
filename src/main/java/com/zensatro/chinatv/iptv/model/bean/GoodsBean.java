/*
 * Holds the list of VipGoodsData products from one response; the list is null until it is set.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.util.List;

public class GoodsBean {
    private List<VipGoodsData> products;

    public List<VipGoodsData> getProducts() {
        return products;
    }

    public void setProducts(List<VipGoodsData> products) {
        this.products = products;
    }
}
