// Bridge to io.grpc.okhttp.OkHttpChannelBuilder$NegotiationType (package-private enum; its constant names read through LibraryCalls) for getDefaultPort's message, plus the R8 string-concat outline of Compose's PathParser message: name kept because the first-commit importer app/dispatch5/MultiRoleHandler names it.
package app.vector;

import app.evaluation.LibraryCalls;

/** Message texts. */
public final class ValueUtil {
    private ValueUtil() {
    }

    public static String concat(String text, char value) {
        return text + value;
    }

    /** The name of the real NegotiationType constant that R8 numbers from 1 (1 TLS, 2 PLAINTEXT); "null" for no constant. */
    public static String nameOf(int entry) {
        final Object[] values = LibraryCalls.callStatic("io.grpc.okhttp.OkHttpChannelBuilder$NegotiationType", "values");
        return entry >= 1 && entry <= values.length ? values[entry - 1].toString() : "null";
    }
}
