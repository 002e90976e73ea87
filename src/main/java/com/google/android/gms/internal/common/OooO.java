package com.google.android.gms.internal.common;

// List iterator over a backing zzag, starting at the given position.
final class OooO extends o00Ooo {
    private final zzag OooOOO0;

    OooO(zzag list, int i) {
        super(list.size(), i);
        this.OooOOO0 = list;
    }

    @Override
    protected final Object OooO00o(int index) {
        return OooOOO0.get(index);
    }
}
