/*
 * Static device queries. A static initializer reads two system properties once, when the class
 * loads. Below API 26 it tries build.prop first; otherwise, or when a key is absent there, it
 * calls the hidden SystemProperties.get through reflection and stores the value in lowercase. The
 * other helpers test the brand string or the size bits of the resource configuration.
 * isLargeScreen caches its first answer, and the other configuration checks turn any error into
 * false.
 */
package com.telneria.playersdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;

public class DeviceHelper {

    /**
     * Lowercased with Locale.ROOT so the substring checks do not change with the device language.
     */
    private static final String brand = Build.BRAND.toLowerCase(Locale.ROOT);
    private static final String model = Build.MODEL;
    /**
     * Both fields stay null when neither build.prop nor reflection yields the key.
     */
    private static String miuiVersionName;
    private static String displayId;
    // Screen layout helpers for large screen.
    private static boolean largeScreenCached = false;
    /**
     * Meaningful only once largeScreenCached is true.
     */
    private static boolean largeScreen = false;

    static {
        // From API 26 up this stays empty, so readProperty always falls back to reflection.
        Properties properties = new Properties();
        // build.prop 只在 API 26 以下读取
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream is = null;
            try {
                File file = new File(Environment.getRootDirectory(), "build.prop");
                is = new FileInputStream(file);
                properties.load(is);
            } catch (Exception e) {
                logError("read file error");
            } finally {
                // Closing in finally releases the stream even when load throws; it is null if
                // opening the file failed.
                closeQuietly(is);
            }
        }

        try {
            // If the class or method lookup fails, both fields keep their null default.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method getMethod = clz.getDeclaredMethod("get", String.class);
            miuiVersionName = readProperty(properties, getMethod, "ro.miui.ui.version.name");
            displayId = readProperty(properties, getMethod, "ro.build.display.id");
        } catch (Exception e) {
            logError("read SystemProperties error");
        }
    }

    /**
     * 判断是否是大屏，结果会被缓存。
     */
    public static boolean isLargeScreen(Context context) {
        // The Context of the first call decides the answer for the life of the process; later
        // configuration changes are not re-read.
        if (largeScreenCached) {
            return largeScreen;
        }

        largeScreen = isLargeScreenLayout(context);
        largeScreenCached = true;
        return largeScreen;
    }

    private static boolean isLargeScreenLayout(Context context) {
        // The mask isolates the size bits, and the >= test counts both LARGE (3) and XLARGE (4) as
        // large, while NORMAL (2) is not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isVivo() {
        // Matches when the lowercased brand contains either substring.
        return brand.contains("vivo") || brand.contains("bbk");
    }

    public static boolean isHuawei() {
        return brand.contains("huawei") || brand.contains("honor");
    }

    @Nullable
    private static String readProperty(Properties properties, Method getMethod, String name) {
        // A build.prop value wins; reflection is tried only when it is missing, and an invoke
        // failure leaves null.
        String value = properties.getProperty(name);
        if (value == null) {
            try {
                value = (String) getMethod.invoke(null, name);
            } catch (Exception ignored) {
            }
        }

        // Only non-null values are lowercased, so callers must handle null.
        if (value != null) {
            value = value.toLowerCase(Locale.ROOT);
        }

        return value;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void logError(String msg) {
        // Logged at debug level under the tag "Notch", despite the method name.
        Log.d("Notch", "DeviceHelper:" + msg);
    }

    /**
     * 华为魔法窗口的处理
     */
    public static boolean hasHuaweiMagicWindow(Context context) {
        boolean result = false;
        try {
            // Detected by searching the configuration's toString text for the marker; any
            // throwable gives false.
            result = context.getResources().getConfiguration().toString().contains("hw-magic-windows");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * Screen layout size equals SCREENLAYOUT_SIZE_SMALL.
     */
    public static boolean isSmallScreen(Context context) {
        try {
            // Exact equality, unlike isLargeScreen's >= test.
            return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Screen layout size equals SCREENLAYOUT_SIZE_NORMAL.
     */
    public static boolean isNormalScreen(Context context) {
        try {
            return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }
}
