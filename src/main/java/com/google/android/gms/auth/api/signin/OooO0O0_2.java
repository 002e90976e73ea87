package com.google.android.gms.auth.api.signin;

/** The Google sign-in API entry point ({@code Auth.GoogleSignInApi}); it declares no calls. */
public interface OooO0O0_2 {
}
