/*
 * Decoding modes, each tied to a fixed integer code that valueOf(int) and toInt convert between.
 */
package com.telneria.playersdk.api;

/**
 * 解码类型：硬件解码/软件解码/自适应
 */
public enum DecoderType {
    /**
     * 硬件解码
     */
    HARDWARE(0),
    /**
     * 软件解码
     */
    SOFTWARE(1),
    /**
     * 自适应
     */
    INTELLIGENT_DECODER(2);

    private int mValue;

    DecoderType(int toValue) {
        mValue = toValue;
    }

    /**
     * Unknown codes, such as 5 or -1, fall back to INTELLIGENT_DECODER rather than failing.
     */
    public static DecoderType valueOf(int fromValue) {
        switch (fromValue) {
            case 0:
                return HARDWARE;
            case 1:
                return SOFTWARE;
            case 2:
                return INTELLIGENT_DECODER;
        }
        return INTELLIGENT_DECODER;
    }

    public int toInt() {
        return mValue;
    }
}
