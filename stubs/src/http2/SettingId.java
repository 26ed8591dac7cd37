// Bridge to io.grpc.okhttp.OkHttpFrameLogger$SettingParams (package-private enum): name kept because the first-commit importer app/dispatch6/ConnectionState (logSettings) names it; each id is read from the real constant of the same name.
package http2;

import app.evaluation.LibraryCalls;

/** The settings the frame logger lists, with the real enum's bit (getBit). */
public enum SettingId {
    HEADER_TABLE_SIZE,
    ENABLE_PUSH,
    MAX_CONCURRENT_STREAMS,
    MAX_FRAME_SIZE,
    MAX_HEADER_LIST_SIZE,
    INITIAL_WINDOW_SIZE;

    public final int id;

    SettingId() {
        final Object real = LibraryCalls.callStatic("io.grpc.okhttp.OkHttpFrameLogger$SettingParams", "valueOf", name());
        this.id = LibraryCalls.<Integer>callOwn(real, "getBit");
    }
}
