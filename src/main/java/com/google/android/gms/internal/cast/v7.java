package com.google.android.gms.internal.cast;

/** Marker of the cast protobuf-lite messages and their builders (MessageLiteOrBuilder). */
interface v7 {
}
