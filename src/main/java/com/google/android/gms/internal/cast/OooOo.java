package com.google.android.gms.internal.cast;

import android.os.Bundle;
import android.os.IInterface;

import androidx.annotation.Nullable;

/**
 * The media router that the Play Services module drives (IMediaRouter): callbacks per route
 * selector, route selection and the selected route. OooOo00 is its stub.
 */
public interface OooOo extends IInterface {
    /** Registers the module's callback for routes matching the selector. */
    void Ooooo0o(Bundle selector, @Nullable Oooo0 callback);

    void o00ooo(Bundle selector, int flags);

    void OooOO0o(Bundle selector);

    /** Whether a route matching the selector is available. */
    boolean OoooOo0(Bundle selector, int flags);

    void o000OO(String routeId);

    /** Selects the default route. */
    void OooO0oO();

    /** Whether the default route is the selected one. */
    boolean OooO0oo();

    /** The extras of the route with this id. */
    @Nullable
    Bundle OooOOOO(String routeId);

    /** The id of the selected route. */
    String OooO00o();

    /** Drops every registered callback. */
    void OooO0OO();

    boolean OooOo0O();

    /** Unselects the route for the reason. */
    void OooO(int reason);
}
