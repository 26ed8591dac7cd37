// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (ICU Norm2AllModes over loaded normalization data; bridged to the real ICU4J).
package normalizer;

import com.ibm.icu.impl.Normalizer2Impl;

/** All normalization modes of one data set. */
public final class StreamReader {
    public final Normalizer2Impl impl;

    public StreamReader(StreamBuffer data) {
        this.impl = data.impl;
    }
}
