// Bridge to com.ibm.icu.impl.ICUBinary.getData: name kept because the first-commit importer app/dispatch6/ConnectionState (ICU Norm2AllModes branch) names it.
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
