/*
 * Builds its message from a map of API keys to connection results. Each entry becomes "key:
 * result", the entries are joined with semicolons, and a lead sentence comes first, telling
 * whether none or only some of the queried APIs are available.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OooO0O0_2;

import java.util.ArrayList;

/** Tells which APIs are not available, each with the result of its connection. */
public class AvailabilityException extends Exception {
    private final ArrayMap<OooO0O0_2<?>, ConnectionResult> OooOO0O;

    public AvailabilityException(@NonNull ArrayMap<OooO0O0_2<?>, ConnectionResult> results) {
        this.OooOO0O = results;
    }

    @NonNull
    @Override
    public String getMessage() {
        ArrayList<String> parts = new ArrayList<>();
        // Stays true unless some result passes the check below, so an empty map yields the "None"
        // lead with nothing after it.
        boolean noneAvailable = true;
        for (OooO0O0_2<?> key : OooOO0O.keySet()) {
            ConnectionResult result = com.google.android.gms.common.internal.o000oOoO.OooO(OooOO0O.get(key));
            // A single passing result is enough to switch the lead to "Some ...".
            if (result.OooOo00()) {
                noneAvailable = false;
            }
            parts.add(key.OooO0O0() + ": " + result);
        }
        StringBuilder message = new StringBuilder();
        message.append(noneAvailable ? "None of the queried APIs are available. " : "Some of the queried APIs are unavailable. ");
        message.append(android.text.TextUtils.join("; ", parts));
        return message.toString();
    }
}
