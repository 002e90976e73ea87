package com.google.android.gms.internal.cast;

/** Marker parameter type of the message builders' constructors; no instance is ever made. */
final class n {

    private n() {
    }
}
