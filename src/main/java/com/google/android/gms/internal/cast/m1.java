/*
 * A message type with no fields and one shared default instance, zzb. The static block creates zzb
 * and registers it through q6.OooOO0, and OooOO0O answers numbered requests.
 */
package com.google.android.gms.internal.cast;

/** A cast analytics protobuf-lite message without fields; l1 is its builder. */
public final class m1 extends q6 implements v7 {
    static final m1 zzb;

    private m1() {
    }

    @Override
    protected final Object OooOOOO(int i, Object arg1, Object arg2) {
        // The switch uses i minus 1. So i=1 gives byte 1, i=3 gives q6.OooO0oO's result, i=4 a new
        // m1, i=5 a new l1, and i=6 zzb. Any other i, including 2, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return q6.OooO0oO(zzb, "", new Object[0]);
            case 3:
                return new m1();
            case 4:
                return new l1(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        m1 instance = new m1();
        zzb = instance;
        q6.OooOO0(m1.class, instance);
    }
}
