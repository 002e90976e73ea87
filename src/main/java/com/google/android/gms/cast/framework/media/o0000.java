/*
 * Holds one TextView and one RadioButton as final fields; the adapter and marker constructor
 * arguments are not kept.
 */
package com.google.android.gms.cast.framework.media;

import android.widget.RadioButton;
import android.widget.TextView;

final class o0000 {
    final TextView OooO00o;
    final RadioButton OooO0O0;

    o0000(o0000O00 tracksChooserAdapter, TextView textView, RadioButton radioButton, o0000Ooo marker) {
        OooO00o = textView;
        OooO0O0 = radioButton;
    }
}
