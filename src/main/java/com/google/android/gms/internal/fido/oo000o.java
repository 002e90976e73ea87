package com.google.android.gms.internal.fido;

/** The alphabet of a base-2^n encoding: one character per n-bit group, in order. */
final class oo000o {
    final String name;
    final char[] OooO0O0;
    final int bitsPerChar;
    final int mask;
    final int charsPerChunk;
    final int bytesPerChunk;

    oo000o(String name, char[] chars) {
        this.name = name;
        this.OooO0O0 = chars;
        this.bitsPerChar = Integer.numberOfTrailingZeros(chars.length);
        // The length must be a power of two, so that every n-bit group names one character.
        OooOOO0.OooO0OO(chars.length > 1 && Integer.bitCount(chars.length) == 1 && bitsPerChar <= 6);
        this.mask = chars.length - 1;
        // A chunk is the smallest whole number of bytes that splits into whole characters:
        // 8 / gcd(8, bitsPerChar) characters, and gcd(8, n) for n <= 6 is n's lowest set bit.
        this.charsPerChunk = 8 / Integer.lowestOneBit(bitsPerChar);
        this.bytesPerChunk = charsPerChunk * bitsPerChar / 8;
    }

    /** The character for one group of bits. */
    char OooO00o(int bits) {
        return OooO0O0[bits];
    }

    @Override
    public String toString() {
        return name;
    }
}
