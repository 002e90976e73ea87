/*
 * Enumerates the network kinds this code detects; each constant's ordinal doubles as its byte
 * code.
 */
package com.tg.virtualbox.utils;

public enum APN {
    UN_DETECT,
    WIFI,
    CMWAP,
    CMNET,
    UNIWAP,
    UNINET,
    WAP3G,
    NET3G,
    CTWAP,
    CTNET,
    UNKNOWN,
    UNKNOW_WAP,
    NO_NETWORK,
    LTE,
    ETHERNET,
    NR;

    public byte getIntValue() {
        return (byte) ordinal();
    }

    /**
     * Bytes outside the ordinal range map to UNKNOWN, so 3 gives CMNET and -1 gives UNKNOWN.
     */
    public static APN valueOf(byte b) {
        if (b < 0 || b >= APN.values().length) {
            return UNKNOWN;
        }
        return APN.values()[b];
    }
}
