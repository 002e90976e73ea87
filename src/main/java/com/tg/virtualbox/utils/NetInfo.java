/*
 * Mutable snapshot of one network reading; its fields default to undetected or empty until filled.
 */
package com.tg.virtualbox.utils;

import android.net.NetworkInfo;

public class NetInfo {
    public APN apn = APN.UN_DETECT;
    public String bssid = "";
    public boolean wap = false;
    public String operator = "";
    public int networkType = -1;
    public String ssid = "";
    public NetworkInfo networkInfo;
}
