/*
 * Base-64 encoder over a 64-character alphabet. Each group of three input bytes becomes four
 * alphabet characters appended to the target. A trailing one or two bytes go to the inherited
 * OooO0o0.
 */
package com.google.android.gms.internal.fido;

import java.io.IOException;

import javax.annotation.CheckForNull;

final class o0ooOOo extends o0OOO0o {
    o0ooOOo(String name, String alphabetChars, @CheckForNull Character paddingChar) {
        super(alphabetOf(name, alphabetChars), paddingChar);
    }

    private static oo000o alphabetOf(String name, String alphabetChars) {
        oo000o alphabet = new oo000o(name, alphabetChars.toCharArray());
        // The alphabet must hold exactly 64 characters to match the six-bit indices used when
        // encoding.
        OooOOO0.OooO0OO(alphabet.OooO0O0.length == 64);
        return alphabet;
    }

    // Encodes the first length bytes; the offset argument is not used.
    @Override
    final void OooO00o(Appendable appendable, byte[] bytes, int offset, int length) throws IOException {
        int position = 0;
        OooOOO0.OooO0o0(0, length, bytes.length);
        for (int remaining = length; remaining >= 3; remaining -= 3) {
            int secondIndex = position + 1;
            // Masking with 255 turns each signed byte into 0..255; without it a byte such as 0xFF
            // would sign-extend and spoil the high bits of chunk.
            int first = bytes[position] & 255;
            int thirdIndex = secondIndex + 1;
            int second = bytes[secondIndex] & 255;
            position = thirdIndex + 1;
            // Packs three bytes into 24 bits, split into four six-bit indices; bytes 01 02 03 give
            // chunk 0x010203 and indices 0, 16, 8 and 3.
            int chunk = (bytes[thirdIndex] & 255) | (second << 8) | (first << 16);
            oo000o alphabet = this.OooO0o;
            appendable.append(alphabet.OooO00o(chunk >>> 18));
            appendable.append(this.OooO0o.OooO00o((chunk >>> 12) & 63));
            appendable.append(this.OooO0o.OooO00o((chunk >>> 6) & 63));
            appendable.append(this.OooO0o.OooO00o(chunk & 63));
        }
        // One or two bytes remain when length is not a multiple of three.
        if (position < length) {
            OooO0o0(appendable, bytes, position, length - position);
        }
    }
}
