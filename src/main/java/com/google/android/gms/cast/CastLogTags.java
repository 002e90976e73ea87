/*
 * An empty final class with no fields and no methods.
 */
package com.google.android.gms.cast;

public final class CastLogTags {
}
