/*
 * Wraps the default MMKV instance behind static put and get methods. init must run first, because
 * it initializes MMKV and then creates the lazy singleton. Its constructor is what assigns the
 * static mmkv field that every accessor uses. put chooses the encode overload from the value's
 * runtime type.
 */
package com.zensatro.chinatv.iptv.util.storage;

import android.app.Application;

import com.tencent.mmkv.MMKV;

public class KvStore {

    public static void init(Application application) {
        MMKV.initialize(application);
        getInstance();
    }

    public static KvStore getInstance() {
        if (instance == null) {
            synchronized (KvStore.class) {
                if (instance == null) {
                    instance = new KvStore();
                }
            }
        }
        return instance;
    }

    private static volatile KvStore instance;
    private static MMKV mmkv;

    private KvStore() {
        mmkv = MMKV.defaultMMKV();
    }

    public static void put(String key, Object value) {
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            mmkv.encode(key, (byte[]) value);
        } else {
            // Any other type is stored as its toString text. A null value matches no instanceof
            // test and reaches this call, which throws NullPointerException.
            mmkv.encode(key, value.toString());
        }
    }

    public static Boolean getBoolean(String key) {
        // A key that is absent reads as false.
        return mmkv.decodeBool(key, false);
    }

    public static String getString(String key) {
        // A key that is absent gives the default passed as the second argument.
        return mmkv.decodeString(key,"");
    }
}
