/*
 * Lists three view sizing modes with codes 0 to 2. valueOf(int) maps a code back to its mode, and
 * any other number falls back to INTELLIGENT_MATCH_PARENT. toInt returns the code.
 */
package com.telneria.playersdk.api;

public enum ViewType {
    INTELLIGENT_MATCH_PARENT(0),
    MATCH_PARENT(1),
    WRAP_CONTENT(2);

    private int mValue;

    ViewType(int value) {
        mValue = value;
    }

    public static ViewType valueOf(int value) {
        switch (value) {
            case 0:
                return INTELLIGENT_MATCH_PARENT;
            case 1:
                return MATCH_PARENT;
            case 2:
                return WRAP_CONTENT;
        }

        return INTELLIGENT_MATCH_PARENT;
    }

    public int toInt() {
        return mValue;
    }
}
