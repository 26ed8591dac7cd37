// Bridge to com.ibm.icu.impl.Normalizer2Impl (holds a real instance and loads it): name kept because the first-commit importer app/dispatch6/ConnectionState (ICU Norm2AllModes branch) names it.
package normalizer;

import com.ibm.icu.impl.Normalizer2Impl;

import java.nio.ByteBuffer;

/** Normalization data loaded from an ICU .nrm file. */
public final class StreamBuffer {
    public final Normalizer2Impl impl = new Normalizer2Impl();

    public StreamBuffer setSource(ByteBuffer data) {
        impl.load(data);
        return this;
    }
}
