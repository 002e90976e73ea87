/*
 * Plain mutable state holder for one bottom tab: its name, three drawables, icon size and bounds,
 * press and flag state, page type, message count and two text colors. It has no logic of its own;
 * every field is read and written only through its getter and setter, so values stay at Java
 * defaults (null, 0, false) until a caller sets them, and nothing here checks that sizes, bounds
 * or counts agree with each other.
 */
package com.zensatro.chinatv.iptv.widget.bottomview;

import android.graphics.drawable.Drawable;

public class HomeBottomTabHolder {
    private String tabName;
    /**
     * Selected, normal and animation drawables are kept separately, and the accessor names differ
     * in order: setDrawableSelected pairs with getSelectedDrawable, setNormalDrawable with
     * getNormalDrawable, and setAnimDrawable with getAnimDrawable.
     */
    private Drawable mDrawableSelected;
    private Drawable mDrawableNormal;
    private Drawable mDrawableAnim;

    private int iconWidth;
    private int iconHeight;
    private boolean pressState;
    /**
     * Four edges of the icon rectangle, stored as independent ints; nothing derives them from
     * iconWidth and iconHeight, so a caller that changes the size must update these as well if it
     * wants them to agree.
     */
    private int iconLeft, iconTop, iconRight, iconBottom;

    private int pageType;
    private boolean hasLottie;

    private boolean hasExtendData;

    /**
     * Message count kept exactly as given, with no clamping, so negative or very large values pass
     * through to whatever reads it.
     */
    private int msgNum;

    private boolean isEngText;
    /**
     * Text colors for the selected and unselected states, stored as plain ints with no validation;
     * both stay 0 until set.
     */
    private int textSelectColor, textUnSelectColor;

    public Drawable getAnimDrawable() {
        return mDrawableAnim;
    }

    public void setAnimDrawable(Drawable mDrawableAnim) {
        this.mDrawableAnim = mDrawableAnim;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public Drawable getSelectedDrawable() {
        return mDrawableSelected;
    }

    public void setDrawableSelected(Drawable mDrawableSelected) {
        this.mDrawableSelected = mDrawableSelected;
    }

    public Drawable getNormalDrawable() {
        return mDrawableNormal;
    }

    public void setNormalDrawable(Drawable mDrawableNormal) {
        this.mDrawableNormal = mDrawableNormal;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public boolean isPressState() {
        return pressState;
    }

    public void setPressState(boolean pressState) {
        this.pressState = pressState;
    }

    public boolean isHasLottie() {
        return hasLottie;
    }

    public void setHasLottie(boolean hasLottie) {
        this.hasLottie = hasLottie;
    }

    public int getIconLeft() {
        return iconLeft;
    }

    public void setIconLeft(int iconLeft) {
        this.iconLeft = iconLeft;
    }

    public int getIconTop() {
        return iconTop;
    }

    public void setIconTop(int iconTop) {
        this.iconTop = iconTop;
    }

    public int getIconRight() {
        return iconRight;
    }

    public void setIconRight(int iconRight) {
        this.iconRight = iconRight;
    }

    public int getIconBottom() {
        return iconBottom;
    }

    public void setIconBottom(int iconBottom) {
        this.iconBottom = iconBottom;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public boolean isEngText() {
        return isEngText;
    }

    public void setEngText(boolean engText) {
        isEngText = engText;
    }

    public int getTextSelectColor() {
        return textSelectColor;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
    }

    public int getTextUnSelectColor() {
        return textUnSelectColor;
    }

    public void setTextUnSelectColor(int textUnSelectColor) {
        this.textUnSelectColor = textUnSelectColor;
    }

    public boolean isHasExtendData() {
        return hasExtendData;
    }

    public void setHasExtendData(boolean hasExtendData) {
        this.hasExtendData = hasExtendData;
    }
}
