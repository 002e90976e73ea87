/*
 * Looks up and calls declared methods by class and method name, using Method handles for
 * Class.forName and Class.getDeclaredMethod captured once at class load. Each helper returns null
 * instead of throwing when a step fails.
 */
package com.tg.virtualbox.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

public class ReflectUtils {

    public static Method forNameMethod;

    public static Method getDeclaredMethodMethod;

    public static Method getDeclaredFieldMethod;

    static {
        try {
            forNameMethod = Class.class.getDeclaredMethod("forName", String.class);
            getDeclaredMethodMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            getDeclaredFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * False when the static lookup failed; findMethod then returns null immediately.
     */
    public static boolean isReady() {
        return forNameMethod != null && getDeclaredMethodMethod != null && getDeclaredFieldMethod != null;
    }

    @Nullable
    public static Method findMethod(@NonNull String className, @NonNull String methodName, Class[] methodParams) {
        Method method = null;
        if (!isReady()) return null;
        try {
            // Finds only methods declared directly on the named class, not inherited ones.
            method = (Method) getDeclaredMethodMethod.invoke((Class<?>) forNameMethod.invoke(null, className), methodName, methodParams);
            method.setAccessible(true);
            return method;
        } catch (Throwable th) {
            th.printStackTrace();
            // Null if forName or getDeclaredMethod failed; the found method if only setAccessible
            // threw.
            return method;
        }
    }

    /**
     * Returns the method's result, or null when the lookup fails, the invocation throws or the
     * method itself returns null, so callers can't tell these cases apart.
     */
    @Nullable
    public static Object invokeMethod(@NonNull Object object, @NonNull String className, @NonNull String methodName, Class[] methodParams, Object... args) {
        try {
            Method method = findMethod(className, methodName, methodParams);
            if (method == null) return null;
            return method.invoke(object, args);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
