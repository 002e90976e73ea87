/*
 * Empty class with no members; OooOo's constructor takes it as a parameter and ignores it.
 */
package com.google.android.gms.cast;

public final class OooOo00 {
}
