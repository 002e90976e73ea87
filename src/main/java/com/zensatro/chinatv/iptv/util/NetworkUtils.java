/*
 * Reads the Wi-Fi and Ethernet MAC addresses and returns them as uppercase hex without colons, or
 * an empty string when none is found. Each getter first reads the last line of the interface's
 * sysfs address file through readLastLine, then falls back: Wi-Fi to WifiManager's connection
 * info, Ethernet to scanning NetworkInterface for one named eth0. formatMac normalizes both
 * results, so "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
 */
package com.zensatro.chinatv.iptv.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtils {
    public static String WIFI_INTERFACE = "wlan0";
    public static String ETH_INTERFACE = "eth0";

    /**
     * 获取wifi mac
     */
    public static String getWifiMacAddress(Context context) {
        String address = readLastLine("/sys/class/net/wlan0/address");

        Log.d("NetworkUtils", "read wifi mac" + address);

        // readLastLine returns an empty string for a missing or unreadable file, which triggers
        // the WifiManager fallback.
        if(address.isEmpty()) {
            try {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // A null result here is turned into an empty string by formatMac.
                address = wifiInfo.getMacAddress();
            } catch (Exception e) {
                Log.d("NetworkUtils", "getMacaddress err:" + e);
            }
        }

        Log.d("NetworkUtils", "getWifiMacAddr:" + address);

        return formatMac(address);
    }

    public static String getEthMacAddress() {
        String address = "";

        address = readLastLine("/sys/class/net/eth0/address");

        if (address.isEmpty()) {
            try {
                // An exception from the scan is logged and leaves address empty.
                if (NetworkInterface.getNetworkInterfaces() != null) {
                    for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkinterface = (NetworkInterface) en.nextElement();
                        byte[] mac = networkinterface.getHardwareAddress();
                        // Takes only an interface named eth0, compared case-insensitively, that
                        // has a non-empty hardware address, and stops at the first one.
                        if (mac != null && mac.length > 0
                                && ETH_INTERFACE.equalsIgnoreCase(networkinterface.getName())) {
                            address = bytesToHex(mac);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("NetworkUtils", "", e);
            }

        }

        Log.d("NetworkUtils", "getEthMacAddr:" + address);
        return formatMac(address);
    }

    private static String formatMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        // Null or empty input gives ""; otherwise colons are removed, so "02:1a:ff:00:00:01" gives
        // "021AFF000001".
        return mac.replace(":", "").toUpperCase();
    }

    /**
     * Keeps only the final line read; an empty or unreadable file yields an empty string.
     */
    private static String readLastLine(String pfile) {
        BufferedReader reader = null;
        FileReader fileReader = null;
        String lastLine = "";

        try {
            fileReader = new FileReader(pfile);
            reader = new BufferedReader(fileReader, 8192);
            String line = null;
            while ((line = reader.readLine()) != null) {
                lastLine = line;
            }
        } catch (Exception e) {
            Log.i("NetworkUtils", "readAddress err:" + e.toString());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }

                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (Exception e) {
                Log.i("NetworkUtils", "readAddress error:" + e.toString());
            }
        }

        return lastLine;
    }

    @SuppressLint("DefaultLocale")
    private static String bytesToHex(byte[] b) {
        if (b == null) {
            return null;
        }
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255; single-digit results are padded,
            // so byte 0x0A becomes "0a" before the final uppercase gives "0A".
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (1 == hex.length()) {
                ret += ("0" + hex);
            } else {
                ret += hex;
            }
        }

        return ret.toUpperCase();
    }
}
