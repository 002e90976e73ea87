package com.google.android.gms.internal.cast;

/**
 * Marker for the enum verifiers of the cast metrics messages; implementors carry no methods.
 */
interface u6 {
}
