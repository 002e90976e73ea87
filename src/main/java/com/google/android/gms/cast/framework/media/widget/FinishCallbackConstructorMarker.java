/*
 * Empty type passed as an extra, unused parameter to ActivityFinishCallback's constructor.
 */
package com.google.android.gms.cast.framework.media.widget;

public final class FinishCallbackConstructorMarker
{
}
