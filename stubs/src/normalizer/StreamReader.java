// Bridge to com.ibm.icu.impl.Norm2AllModes (its constructor is private, so built through LibraryCalls): name kept because the first-commit importer app/dispatch6/ConnectionState (ICU Norm2AllModes branch) names it.
package normalizer;

import app.evaluation.LibraryCalls;
import com.ibm.icu.impl.Norm2AllModes;
import com.ibm.icu.impl.Normalizer2Impl;

/** All normalization modes of one data set: a real Norm2AllModes over the loaded data. */
public final class StreamReader {
    public final Norm2AllModes modes;
    public final Normalizer2Impl impl;

    public StreamReader(StreamBuffer data) {
        this.modes = LibraryCalls.construct("com.ibm.icu.impl.Norm2AllModes", data.impl);
        this.impl = modes.impl;
    }
}
