// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (the Guava BaseEncoding of gRPC GrpcUtil, bridged to the real Guava). Only members used.
package app.encoding;

import com.google.common.io.BaseEncoding;

/** Base64 encoding. */
public final class Base64Codec {
    public static final Base64Codec DEFAULT = new Base64Codec();

    public String encode(byte[] bytes) {
        return BaseEncoding.base64().encode(bytes);
    }
}
