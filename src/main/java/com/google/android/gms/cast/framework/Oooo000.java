/*
 * Package-private class that declares no members.
 */
package com.google.android.gms.cast.framework;

class Oooo000 {
}
