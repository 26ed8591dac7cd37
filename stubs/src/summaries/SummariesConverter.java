// Bridge to androidx.profileinstaller.ProfileInstaller (its private EMPTY_DIAGNOSTICS and package-private writeProfile(Context, Executor, DiagnosticsCallback, boolean), reached through LibraryCalls): name kept because the first-commit importer app/sync2/StartupTask (profileinstaller's writer, R8-merged) names it.
package summaries;

import android.content.Context;
import androidx.profileinstaller.ProfileInstaller;
import app.evaluation.LibraryCalls;
import java.util.concurrent.Executor;

/** Writes the app's baseline profile through the real ProfileInstaller. */
public final class SummariesConverter {
    private static final String INSTALLER = "androidx.profileinstaller.ProfileInstaller";

    private SummariesConverter() {
    }

    /** The real ProfileInstaller.EMPTY_DIAGNOSTICS. */
    public static final ProfileInstaller.DiagnosticsCallback DEFAULT = LibraryCalls.getStatic(INSTALLER, "EMPTY_DIAGNOSTICS");

    public static void write(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback diagnostics, boolean forceWrite) {
        LibraryCalls.callStatic(INSTALLER, "writeProfile", context, executor, diagnostics, forceWrite);
    }
}
