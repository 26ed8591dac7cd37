// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (ICU ICUBinary.getData; bridged to the real ICU4J).
package normalizer;

import com.ibm.icu.impl.ICUBinary;

import java.nio.ByteBuffer;

/** Finds ICU data files. */
public final class StreamFactory {
    private StreamFactory() {
    }

    /** The data of itemPath; a missing file throws when required, else gives null. */
    public static ByteBuffer open(ClassLoader loader, String resourceName, String itemPath, boolean required) {
        final ByteBuffer data = resourceName == null ? ICUBinary.getData(itemPath) : ICUBinary.getData(loader, resourceName, itemPath);
        if (data == null && required) {
            throw new java.util.MissingResourceException("ICU data file not found", "ICUBinary", itemPath);
        }
        return data;
    }
}
