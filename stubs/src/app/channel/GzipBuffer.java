// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (gRPC GzipInflatingBuffer; grpc-core 1.62.2 is in the build, but the class is package-private there, so it stays). Only members used.
package app.channel;

import java.util.zip.CRC32;

/** The gzip input state: buffered bytes, the compressed stream, the CRC and the consumed count. */
public class GzipBuffer {
    /** The compressed bytes not yet buffered. */
    public static class CompositeBuffer {
        public int readableBytes;

        public void readBytes(byte[] dest, int offset, int length) {
            readableBytes -= length;
        }

        public int readUnsignedByte() {
            readableBytes--;
            return 0;
        }
    }

    public byte[] input = new byte[512];
    public int inputStart;
    public int inputEnd;
    public final CRC32 crc = new CRC32();
    public final CompositeBuffer compressed = new CompositeBuffer();
    public int bytesConsumed;
}
