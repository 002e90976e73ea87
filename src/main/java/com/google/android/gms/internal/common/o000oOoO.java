package com.google.android.gms.internal.common;

import org.jspecify.nullness.NullMarked;

// Package-private empty base class.
@NullMarked
class o000oOoO {
}
