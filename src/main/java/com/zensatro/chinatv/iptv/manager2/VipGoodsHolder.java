/*
 * Process-wide holder for one shared goods list, returned by reference so callers read and modify
 * it directly.
 */
package com.zensatro.chinatv.iptv.manager2;

import com.zensatro.chinatv.iptv.model.bean.VipGoodsData;

import java.util.ArrayList;

public final class VipGoodsHolder {
    private static final ArrayList<VipGoodsData> goodsList = new ArrayList<>();

    public static final ArrayList<VipGoodsData> getGoods() {
        return goodsList;
    }
}
