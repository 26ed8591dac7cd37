// Bridge to com.google.common.io.BaseEncoding.base64(): name kept because the first-commit importer app/dispatch4/Dispatcher (gRPC GrpcUtil branch) names it.
package app.encoding;

import com.google.common.io.BaseEncoding;

/** Base64 encoding. */
public final class Base64Codec {
    public static final Base64Codec DEFAULT = new Base64Codec();

    public String encode(byte[] bytes) {
        return BaseEncoding.base64().encode(bytes);
    }
}
