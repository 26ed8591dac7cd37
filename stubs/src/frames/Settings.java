// Bridge to io.grpc.okhttp.internal.framed.Settings: name kept because the first-commit importer app/dispatch6/ConnectionState (logSettings) names it and reads its values array (private in the library, read through LibraryCalls).
package frames;

import app.evaluation.LibraryCalls;

/** A real framed.Settings, with its private values array exposed. */
public final class Settings {
    public final io.grpc.okhttp.internal.framed.Settings real;
    public final int[] values;

    public Settings() {
        this(new io.grpc.okhttp.internal.framed.Settings());
    }

    public Settings(io.grpc.okhttp.internal.framed.Settings real) {
        this.real = real;
        this.values = LibraryCalls.get(real, io.grpc.okhttp.internal.framed.Settings.class, "values");
    }

    public boolean isSet(int id) {
        return real.isSet(id);
    }

    public Settings set(int id, int value) {
        real.set(id, 0, value);
        return this;
    }
}
