// Bridge to okio.Buffer (final, so wrapped; every call forwards to the real buffer): name kept because the first-commit importer app/dispatch6/ConnectionState (the gRPC OkHttp frame logger's preview) names it.
package bytes;

import okio.Buffer;
import okio.ByteString;

/** A byte buffer; size is the number of bytes held. */
public final class Buffer2 {
    private final Buffer buffer = new Buffer();
    public long size;

    public Buffer2 write(ByteString bytes) {
        buffer.write(bytes);
        size = buffer.size();
        return this;
    }

    /** All bytes, without consuming them. */
    public ByteString peek() {
        return buffer.snapshot();
    }

    /** The first count bytes, without consuming them. */
    public ByteString peekBytes(int count) {
        return buffer.snapshot(count);
    }
}
