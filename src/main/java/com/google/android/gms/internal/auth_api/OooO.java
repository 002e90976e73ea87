package com.google.android.gms.internal.auth_api;

/** The credentials API entry point ({@code Auth.CredentialsApi}); it declares no calls. */
@Deprecated
public final class OooO implements com.google.android.gms.auth.api.credentials.OooO00o {
}
