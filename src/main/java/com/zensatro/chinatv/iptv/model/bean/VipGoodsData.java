/*
 * Describes one purchasable product with a description, code, count, two integer prices and three
 * optional label strings. Its getters and setters copy values with no checks or conversion.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

public class VipGoodsData implements Serializable {
    private String pDesc;
    private String pCode;
    private int pCount;
    /**
     * price and usdPrice are separate ints, so the code never derives either one from the other.
     */
    private int price;
    private int usdPrice;
    private String cornerMark;
    private String tagMark;
    private String discountMark;

    public String getCornerMark() {
        return cornerMark;
    }

    public void setCornerMark(String cornerMark) {
        this.cornerMark = cornerMark;
    }

    public String getDiscountMark() {
        return discountMark;
    }

    public void setDiscountMark(String discountMark) {
        this.discountMark = discountMark;
    }

    /**
     * Accessor names capitalise the p prefix (getPCode for pCode). Gson still reads the field
     * names, so the JSON key is pCode.
     */
    public String getPCode() {
        return pCode;
    }

    public void setPCode(String pCode) {
        this.pCode = pCode;
    }

    public int getPCount() {
        return pCount;
    }

    public void setPCount(int pCount) {
        this.pCount = pCount;
    }

    public String getPDesc() {
        return pDesc;
    }

    public void setPDesc(String pDesc) {
        this.pDesc = pDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTagMark() {
        return tagMark;
    }

    public void setTagMark(String tagMark) {
        this.tagMark = tagMark;
    }

    public int getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(int usdPrice) {
        this.usdPrice = usdPrice;
    }
}
