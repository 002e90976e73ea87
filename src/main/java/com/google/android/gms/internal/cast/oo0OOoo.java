/*
 * Holds twelve int fields and one boolean and answers q6 through one integer-coded method. The
 * static initializer builds the shared default instance that this method returns or describes.
 */
package com.google.android.gms.internal.cast;

public final class oo0OOoo extends q6 implements v7 {
    // Default instance, registered with q6 in the static initializer.
    static final oo0OOoo zzb;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;
    private int zzk;
    private int zzl;
    private int zzm;
    private int zzn;
    private int zzo;
    private boolean zzp;

    private oo0OOoo() {
    }

    @Override
    protected final Object OooOOOO(int i, Object arg1, Object arg2) {
        // Switches on i minus one: i = 1 gives the byte 1, i = 4 a fresh instance and i = 6 the
        // default, while i = 2 or any unlisted code gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"", "", "", "", o0O0O0o0.OooO00o, "", o0O0OO0.OooO00o, "", o0O0oo0o.OooO00o, "", o0O0OOO0.OooO00o, "", o0O0OOOo.OooO00o, "", o0oO0O0o.OooO00o, "", "", "", ""};
                return q6.OooO0oO(zzb, "", fieldInfo);
            case 3:
                return new oo0OOoo();
            case 4:
                return new o0O0O0Oo(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        oo0OOoo instance = new oo0OOoo();
        zzb = instance;
        q6.OooOO0(oo0OOoo.class, instance);
    }
}
