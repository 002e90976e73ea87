/*
 * Empty class with no members; o0OOO0o's constructor takes it as a parameter and ignores it.
 */
package com.google.android.gms.auth.api.signin.internal;

public final class o0ooOOo {
}
