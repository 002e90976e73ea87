/*
 * Empty class with no members; ProgressForwarder's constructor takes one and ignores it.
 */
package com.google.android.gms.cast.framework.media.internal;

public final class NoOpMarker {
}
