/*
 * Empty final class with no members or behaviour of its own.
 */
package com.google.android.gms.common.api.internal;

public final class o000O0O0 {
}
