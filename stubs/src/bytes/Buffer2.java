// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (the okio Buffer of gRPC OkHttp's frame logger, over the real okio.Buffer).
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
