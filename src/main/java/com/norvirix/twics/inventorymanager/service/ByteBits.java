/*
 * Wraps the byte array of a tag UII after checking it fits in 256 bits; from and fromBytes return
 * the same kind of wrapper, and both throw OverflowBitException for longer input.
 */
package com.norvirix.twics.inventorymanager.service;

import java.util.Locale;

public final class ByteBits {
    public byte[] bytes;

    public static ByteBits fromBytes(byte[] bytes) throws Sp1Service.OverflowBitException {
        // 32 bytes × 8 = 256 bits, the limit named in the message, so 32 bytes pass and 33 are
        // rejected.
        if (bytes.length > 32) {
            throw new Sp1Service.OverflowBitException(String.format(Locale.getDefault(), "指定できる値は %d bitまでです。", 256));
        }
        ByteBits byteBits = new ByteBits();
        // The caller's array is stored as is, not copied.
        byteBits.bytes = bytes;
        int defaultMode = Sp1Service.DEFAULT_MODE;

        for (byte aByte : bytes) {
            String.format("%02X", Byte.valueOf(aByte));
        }
        return byteBits;
    }

    /** The same as fromBytes: the bits of a tag UII. */
    public static ByteBits from(byte[] bytes) throws Sp1Service.OverflowBitException {
        return fromBytes(bytes);
    }
}
