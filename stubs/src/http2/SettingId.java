// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (gRPC OkHttpFrameLogger.SettingParams: the HTTP/2 settings of RFC 7540 section 6.5.2).
package http2;

/** An HTTP/2 setting and its id. */
public enum SettingId {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6),
    INITIAL_WINDOW_SIZE(7);

    public final int id;

    SettingId(int id) {
        this.id = id;
    }
}
