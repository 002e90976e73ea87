package com.google.android.gms.dynamite;

import android.content.Context;
import android.util.Log;

/**
 * Picks between the copy of a module built into the app and one loaded from the Play services app.
 * No module is loaded from there here: its remote version is always 0.
 */
public final class DynamiteModule {

    private DynamiteModule() {}

    /** The version of the module built into the app, read from its descriptor class; 0 when absent. */
    public static int OooO00o(Context context, String moduleId) {
        try {
            Class<?> descriptor = context.getApplicationContext().getClassLoader().loadClass(
                    "com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor");
            Object id = descriptor.getDeclaredField("MODULE_ID").get(null);
            if (!moduleId.equals(id)) {
                Log.e("DynamiteModule", "Module descriptor id '" + id + "' didn't match expected id '" + moduleId + "'");
                return 0;
            }
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ClassNotFoundException e) {
            Log.w("DynamiteModule", "Local module descriptor class for " + moduleId + " not found.");
            return 0;
        } catch (ReflectiveOperationException e) {
            Log.e("DynamiteModule", "Failed to load module descriptor class: " + e.getMessage());
            return 0;
        }
    }

    /** The version of the module in the Play services app: none is served here. */
    public static int OooO0Oo(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }

    /** A policy choosing which copy of a module to load. */
    public interface OooO00o {

        OooO0O0_2 OooO00o(Context context, String moduleId, OooO00o_2 versions);

        /** Where the versions of a module come from. */
        interface OooO00o_2 {
            int OooO00o(Context context, String moduleId, boolean forceStaging);

            int OooO0O0(Context context, String moduleId);
        }

        /** The choice: local and remote versions and which to load (-1 local, 1 remote, 0 none). */
        class OooO0O0_2 {
            public int OooO00o = 0;
            public int OooO0O0 = 0;
            public int OooO0OO = 0;
        }
    }
}
