/*
 * Detects the current network, classifies it as an APN, caches the result and announces
 * transitions. buildNetInfo asks ConnectivityManager for the active network and fills in WiFi or
 * ethernet details itself. Anything else goes to fillMobileNetInfo, which combines the proxy
 * check, the operator code and getNetworkType into an APN. The result lives in the static
 * currentNetInfo. refreshNetwork rebuilds it, compares it with the previous value and tells
 * ConnectivityDispatcher about connects, disconnects and changes. getContext resolves a Context
 * lazily and falls back to the ActivityThread reflection path when AppContext has none.
 */
package com.tg.virtualbox.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public class AppNetworkUtils {

    /**
     * Application found through reflection; volatile so threads that skip the lock still see the
     * stored value.
     */
    public static volatile Application appContext2;
    /**
     * Set after a successful lookup or after a throwing one. A null result leaves it false, so the
     * lookup is retried until it either succeeds or throws.
     */
    public static volatile boolean appFound;

    public static boolean forceRefresh = false;

    // 网络是否可用
    public static boolean networkAvailable = true;

    // 缓存当前的网络信息
    public static NetInfo currentNetInfo = buildNetInfo(getContext());

    /**
     * Declared after currentNetInfo, so static initialization runs buildNetInfo(getContext())
     * before this assignment, and this assignment then replaces whatever setContext stored during
     * that call.
     */
    public static Context appContext = AppContext.getApplication();

    // 获取当前 Application，取不到时通过反射 ActivityThread.currentApplication 获取
    @SuppressLint("PrivateApi")
    private static Application getCurrentApplication() {
        // AppContext is preferred; the reflective path below runs only while it returns null.
        Application app = AppContext.getApplication();
        if (app != null) {
            return app;
        }
        // Double-checked on the volatile flag so only one thread performs the reflective lookup at
        // a time.
        if (!appFound) {
            synchronized (AppNetworkUtils.class) {
                if (!appFound) {
                    try {
                        // 使用反射的形式来获取对应的application
                        appContext2 = (Application) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null);
                        // A null result leaves appFound false, so a later call tries again.
                        if (appContext2 != null) {
                            appFound = true;
                        }
                    } catch (Throwable e) {
                        // A throwing lookup is final: appFound becomes true and appContext2 stays
                        // null, so later calls return null without retrying.
                        appFound = true;
                        e.printStackTrace();
                    }
                }
            }
        }
        return appContext2;
    }

    /**
     * Returns the cached context, or resolves the Application and caches it through setContext. It
     * can return null when neither source yields one, and buildNetInfo turns that into UN_DETECT.
     */
    public static Context getContext() {
        if (appContext != null) {
            return appContext;
        }

        // 尽可能使用原生 Application
        Application app = getCurrentApplication();
        if (app != null) {
            setContext(app);
        }
        return appContext;
    }
    /**
     * Sets wap, operator and networkType on ni, picks a mobile APN and returns the same ni. NR and
     * LTE win regardless of operator; after that, the operator group from getOperatorType selects
     * a table. Example: group 1 with HSPA and no default proxy host gives NET3G; group 0 with GPRS
     * and a proxy gives CMWAP.
     */
    public static NetInfo fillMobileNetInfo(Context context, NetInfo ni) {
        // 获取运营商网络下是否使用 wap 上网
        boolean wap = isWapProxy();
        ni.wap = wap;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager.getNetworkOperator();
        ni.operator = operator;
        // Can be 20 instead of LTE when the NR check in getNetworkType succeeds.
        int networkType = getNetworkType(context);
        Log.i("AppNetworkUtils", "getMobileNetInfo, networkType:" + networkType);
        ni.networkType = networkType;

        // 20 为 5G（NR）
        if (networkType == 20) {
            ni.apn = APN.NR;
            return ni;
        }

        if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
            ni.apn = APN.LTE;
            return ni;
        }

        // 获取网络运营商
        switch (getOperatorType(operator)) {
            // GPRS and EDGE map to the group's own WAP/NET pair, the listed 3G types map to WAP3G
            // or NET3G, and any other type falls to UNKNOW_WAP or UNKNOWN.
            case 0:
                // 中国移动
                if (networkType != TelephonyManager.NETWORK_TYPE_GPRS
                        && networkType != TelephonyManager.NETWORK_TYPE_EDGE) {
                    if (networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                            || networkType == TelephonyManager.NETWORK_TYPE_HSUPA
                            || networkType == TelephonyManager.NETWORK_TYPE_HSPA
                            || networkType == TelephonyManager.NETWORK_TYPE_EHRPD
                            || networkType == TelephonyManager.NETWORK_TYPE_HSPAP) {
                        if (wap) {
                            ni.apn = APN.WAP3G;
                        } else {
                            ni.apn = APN.NET3G;
                        }
                        return ni;
                    }
                    if (wap) {
                        ni.apn = APN.UNKNOW_WAP;
                    } else {
                        ni.apn = APN.UNKNOWN;
                    }
                    return ni;
                } else {
                    if (wap) {
                        ni.apn = APN.CMWAP;
                    } else {
                        ni.apn = APN.CMNET;
                    }
                    return ni;
                }
            // Same shape as group 0, except that UMTS also counts as 3G here.
            case 1:
                // 中国联通
                if (networkType != TelephonyManager.NETWORK_TYPE_GPRS
                        && networkType != TelephonyManager.NETWORK_TYPE_EDGE) {
                    if (networkType == TelephonyManager.NETWORK_TYPE_UMTS
                            || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                            || networkType == TelephonyManager.NETWORK_TYPE_HSUPA
                            || networkType == TelephonyManager.NETWORK_TYPE_HSPA
                            || networkType == TelephonyManager.NETWORK_TYPE_EHRPD
                            || networkType == TelephonyManager.NETWORK_TYPE_HSPAP) {
                        if (wap) {
                            ni.apn = APN.WAP3G;
                        } else {
                            ni.apn = APN.NET3G;
                        }
                        return ni;
                    }
                    if (wap) {
                        ni.apn = APN.UNKNOW_WAP;
                    } else {
                        ni.apn = APN.UNKNOWN;
                    }

                    return ni;
                } else {
                    if (wap) {
                        ni.apn = APN.UNIWAP;
                    } else {
                        ni.apn = APN.UNINET;

                    }
                    return ni;
                }
            // Only the three EVDO types get CTWAP or CTNET; every other type in this group is
            // labelled UNIWAP or UNINET.
            case 2:
                // 中国电信
                if (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || networkType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                    // 未区分2、3g
                    if (wap) {
                        ni.apn = APN.CTWAP;
                    } else {
                        ni.apn = APN.CTNET;
                    }
                    return ni;
                }
                if (wap) {
                    ni.apn = APN.UNIWAP;
                } else {
                    ni.apn = APN.UNINET;
                }
                return ni;
            // Empty or unmatched operator codes, for which getOperatorType returns -1, end here.
            default:
                if (wap) {
                    ni.apn = APN.UNKNOW_WAP;
                } else {
                    ni.apn = APN.UNKNOWN;

                }

                return ni;
        }
    }

    /**
     * Refreshes lazily only while the cached apn is UN_DETECT, for example when no context was
     * available at class load. Any other value is returned as cached until refreshNetwork runs
     * again.
     */
    public static NetInfo getNetInfo() {
        synchronized (AppNetworkUtils.class) {
            synchronized (AppNetworkUtils.class) {
                if (currentNetInfo.apn == APN.UN_DETECT) {
                    refreshNetwork();
                }
            }
            return currentNetInfo;
        }
    }

    /**
     * Null when no active network existed at the last build or no context was available.
     */
    public static NetworkInfo getNetworkInfo() {
        return getNetInfo().networkInfo;
    }

    /**
     * Returns the TelephonyManager network type, but replaces LTE with 20 when ServiceState
     * reports NR. A failure before the type is read yields NETWORK_TYPE_UNKNOWN; a failure after
     * it yields the plain type.
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context) {
        if (context == null) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return TelephonyManager.NETWORK_TYPE_UNKNOWN;
            }

            int type = tm.getNetworkType();
            // Only LTE can be upgraded, so every other type returns here without the permission
            // check or the reflection.
            if (type != TelephonyManager.NETWORK_TYPE_LTE) {
                return type;
            }
            try {
                final int API = Build.VERSION.SDK_INT;
                ServiceState ss;
                // Requires Android Q or later, READ_PHONE_STATE granted and a non-null
                // ServiceState; otherwise the LTE value is kept.
                if (API >= Build.VERSION_CODES.Q && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && (ss = tm.getServiceState()) != null) {

                    // If getNrState can't be found, invokeMethod returns null and the int unboxing
                    // throws. The catch below turns that into the plain LTE result.
                    int nrState = (int) ReflectUtils.invokeMethod(ss, "android.telephony.ServiceState", "getNrState", new Class[0]);
                    // NR 状态为 2 或 3 时视为 5G
                    if (nrState == 2 || nrState == 3) {
                        return 20;
                    }

                }
                return type;
            } catch (Throwable e) {
                e.printStackTrace();
                return type;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    /**
     * Maps an operator code to group 0, 1 or 2 by exact string match. Null, empty or unlisted
     * codes give -1, which fillMobileNetInfo treats as unknown.
     */
    public static int getOperatorType(String operator) {
        if (TextUtils.isEmpty(operator)) {
            return -1;
        }
        if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
            return 0;
        }
        if (operator.equals("46001")) {
            return 1;
        }
        if (operator.equals("46003")) {
            return 2;
        }
        return -1;
    }

    /**
     * The context argument is unused. The answer comes from the cached NetworkInfo, which
     * getNetInfo rebuilds only while the apn is undetected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networDetailsInfo = getNetworkInfo();
        return networDetailsInfo != null && networDetailsInfo.isConnected();
    }

    /**
     * A non-empty default proxy host is taken to mean the mobile connection goes through a WAP
     * gateway.
     */
    public static boolean isWapProxy() {
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    /**
     * Rebuilds currentNetInfo and sends at most one notification: connected when leaving
     * NO_NETWORK, disconnected when entering it, changed for any other APN switch. Example:
     * NO_NETWORK to LTE calls notifyNetworkConnected(LTE), and WIFI to CMNET calls
     * notifyNetworkChanged(WIFI, CMNET).
     */
    public static void refreshNetwork() {
        // 网络变化之后，需要更新网络信息
        NetInfo previousNetInfo = currentNetInfo;
        // 保存之前的网络
        APN lastApn = previousNetInfo.apn;
        // Captured before the rebuild because currentNetInfo is replaced by a new object, not
        // updated in place.
        String ssid = previousNetInfo.ssid;
        // 刷新网络
        currentNetInfo = buildNetInfo(getContext());
        Log.i("AppNetworkUtils", "refreshNetwork 1, netInfo.apn = " + currentNetInfo.apn + ", lastApn = " + lastApn);
        if (lastApn != currentNetInfo.apn) {
            Log.i("AppNetworkUtils", "refreshNetwork 2, netInfo.apn = " + currentNetInfo.apn + ", lastApn = " + lastApn);
            if (lastApn == APN.NO_NETWORK) {
                ConnectivityDispatcher.getInstance().notifyNetworkConnected(currentNetInfo.apn);
            } else if (currentNetInfo.apn == APN.NO_NETWORK) {
                ConnectivityDispatcher.getInstance().notifyNetworkDisconnected(lastApn);
            } else {
                ConnectivityDispatcher.getInstance().notifyNetworkChanged(lastApn, currentNetInfo.apn);
            }
        } else if (lastApn == APN.WIFI && !TextUtils.isEmpty(ssid)) {
            // 之前是wifi的情况下，如果ssid变更了，也需要通知网络发生变更
            if (!ssid.equals(currentNetInfo.ssid)) {
                Log.i("AppNetworkUtils", "refreshNetwork 3, netInfo.apn = " + currentNetInfo.apn + ", lastApn = " + lastApn);
                // WiFi to WiFi with a different SSID is reported as a change with WIFI for both
                // APNs; an empty previous SSID skips this check.
                ConnectivityDispatcher.getInstance().notifyNetworkChanged(lastApn, currentNetInfo.apn);
            }
        }
    }

    /**
     * The first context wins, and later calls do nothing once appContext is set. A non-Application
     * context is reduced to its application context, so the stored value is never the passed
     * component itself.
     */
    public static void setContext(Context context) {
        if (appContext != null) {
            return;
        }
        if (context instanceof Application) {
            appContext = context;
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            appContext = applicationContext;
        }
    }

    /**
     * Returns a fresh NetInfo: UN_DETECT for a null context, NO_NETWORK when no active network is
     * available, otherwise WIFI, ETHERNET or a mobile classification. It also updates the shared
     * networkAvailable flag.
     */
    public static NetInfo buildNetInfo(Context context) {
        NetInfo ni = new NetInfo();
        if (context == null) {
            ni.apn = APN.UN_DETECT;
            return ni;
        }
        NetworkInfo activeInfo = null;
        try {
            // 获取NetworkInfo对象
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                activeInfo = connectivityManager.getActiveNetworkInfo();
            }
            ni.networkInfo = activeInfo;
            // Missing or unavailable active info counts as no network and clears networkAvailable.
            if (activeInfo == null || !activeInfo.isAvailable()) {
                networkAvailable = false;
                ni.apn = APN.NO_NETWORK;
                return ni;
            }
        } catch (Exception e) {
            // ignored
        }

        // Also reached when the connectivity lookup threw; activeInfo can then be null, and the
        // mobile branch handles that case.
        networkAvailable = true;

        if (activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            ni.apn = APN.WIFI;
            // SSID and BSSID are best effort; if reading them fails they keep their empty
            // defaults.
            WifiManager wm = (WifiManager) (context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
            if (wm != null) {
                try {
                    WifiInfo wInfo = wm.getConnectionInfo();
                    if (wInfo != null) {
                        ni.bssid = wInfo.getBSSID();
                        ni.ssid = wInfo.getSSID();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return ni;
        } else if (activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            ni.apn = APN.ETHERNET;
            return ni;
        } else {
            return fillMobileNetInfo(context, ni);
        }
    }
}
