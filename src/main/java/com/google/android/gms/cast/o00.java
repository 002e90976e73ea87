/*
 * Empty final class with no fields or methods of its own.
 */
package com.google.android.gms.cast;

public final class o00
{
}
