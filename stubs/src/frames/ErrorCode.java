// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (gRPC OkHttp's framed.ErrorCode: the HTTP/2 error codes of RFC 7540 section 7).
package frames;

/** An HTTP/2 error code. */
public enum ErrorCode {
    NO_ERROR, PROTOCOL_ERROR, INTERNAL_ERROR, FLOW_CONTROL_ERROR, SETTINGS_TIMEOUT, STREAM_CLOSED,
    FRAME_TOO_LARGE, REFUSED_STREAM, CANCEL, COMPRESSION_ERROR, CONNECT_ERROR, ENHANCE_YOUR_CALM,
    INADEQUATE_SECURITY, HTTP_1_1_REQUIRED
}
