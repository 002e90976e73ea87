/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package com.google.android.gms.auth.api;

public final class OooOO0O {
}
