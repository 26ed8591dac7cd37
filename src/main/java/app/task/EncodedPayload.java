/*
 * Carries an int code, a byte array, a timestamp, flags and a charset name as public final fields.
 * The constructor throws NullPointerException for a null array or charset and stores the caller's
 * array itself, so later writes to that array show through.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

public final class EncodedPayload {
    public final int code;
    public final byte[] bytes;
    public final long timestamp;
    public final int flags;
    public final String charset;

    public EncodedPayload(int code, byte[] bytes, long timestamp, int flags, String charset) {
        Intrinsics.checkNotNullParameter(bytes, "byteArray");
        Intrinsics.checkNotNullParameter(charset, "charset");
        this.code = code;
        this.bytes = bytes;
        this.timestamp = timestamp;
        this.flags = flags;
        this.charset = charset;
    }
}
