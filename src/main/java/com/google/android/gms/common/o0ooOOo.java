package com.google.android.gms.common;

final class o0ooOOo {

    /**
     * Returns the value for the given zero-based index, from 1 to 6, or 1 if the index is out of
     * range.
     */
    static int OooO00o(int v) {
        switch (v) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            // Negative indices and indices above 5 also give 1, the same as index 0.
            default: return 1;
        }
    }
}
