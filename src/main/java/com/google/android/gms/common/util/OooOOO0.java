/*
 * Appends a map of strings to sb as one flat JSON object, entries in HashMap iteration order, with
 * a null value written as a bare null; an empty map gives {}.
 */
package com.google.android.gms.common.util;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Utility methods for dealing with JSON.
 */
public class OooOOO0 {

    public static void OooO00o(@NonNull StringBuilder sb, @NonNull HashMap<String, String> hashMap) {
        sb.append("{");
        boolean firstInObject = true;
        for (String key : hashMap.keySet()) {
            // A comma precedes every entry but the first, e.g. {"a":"1","b":null}.
            if (!firstInObject) {
                sb.append(",");
            }
            String value = hashMap.get(key);
            sb.append("\"");
            sb.append(key);
            sb.append("\":");
            if (value == null) {
                sb.append("null");
            } else {
                sb.append("\"");
                sb.append(value);
                sb.append("\"");
            }
            firstInObject = false;
        }
        sb.append("}");
    }
}
