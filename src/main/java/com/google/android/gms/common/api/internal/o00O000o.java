/*
 * Empty final class with no members or behaviour of its own.
 */
package com.google.android.gms.common.api.internal;

final class o00O000o {
}
