package com.google.android.gms.internal.cast;

/**
 * Marker for the cast metrics lite messages; implementors carry no methods.
 */
interface t6 {
}
