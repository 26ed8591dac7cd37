// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (ICU Normalizer2Impl as ICU's Norm2AllModes loads it; bridged to the real ICU4J).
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
