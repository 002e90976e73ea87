/*
 * Declares MediaError as an empty class with no fields or behaviour.
 */
package com.google.android.gms.cast;

public class MediaError  {
}
