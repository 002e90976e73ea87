package com.google.android.gms.internal.fido;

import java.io.IOException;

import javax.annotation.CheckForNull;

/** Base-2^n encoder over an {@link oo000o} alphabet, optionally padding the last chunk. */
class o0OOO0o {
    final oo000o OooO0o;
    @CheckForNull
    final Character paddingChar;

    o0OOO0o(oo000o alphabet, @CheckForNull Character paddingChar) {
        this.OooO0o = alphabet;
        this.paddingChar = paddingChar;
    }

    /** Encodes length bytes from offset, one chunk at a time. */
    void OooO00o(Appendable target, byte[] bytes, int offset, int length) throws IOException {
        OooOOO0.OooO0o0(offset, offset + length, bytes.length);
        for (int i = 0; i < length; i += OooO0o.bytesPerChunk) {
            OooO0o0(target, bytes, offset + i, Math.min(OooO0o.bytesPerChunk, length - i));
        }
    }

    /** Encodes one chunk of at most bytesPerChunk bytes, then pads it to a whole chunk of characters. */
    final void OooO0o0(Appendable target, byte[] bytes, int offset, int length) throws IOException {
        OooOOO0.OooO0o0(offset, offset + length, bytes.length);
        OooOOO0.OooO0OO(length <= OooO0o.bytesPerChunk);
        long bitBuffer = 0;
        for (int i = 0; i < length; i++) {
            bitBuffer = (bitBuffer | (bytes[offset + i] & 255)) << 8;
        }
        // The first byte sits above the 8 spare low bits; read groups from the top down.
        int bitOffset = (length + 1) * 8 - OooO0o.bitsPerChar;
        int chars = 0;
        while (chars * OooO0o.bitsPerChar < length * 8) {
            int group = (int) (bitBuffer >>> (bitOffset - chars * OooO0o.bitsPerChar)) & OooO0o.mask;
            target.append(OooO0o.OooO00o(group));
            chars++;
        }
        if (paddingChar != null) {
            for (; chars < OooO0o.charsPerChunk; chars++) {
                target.append(paddingChar.charValue());
            }
        }
    }
}
