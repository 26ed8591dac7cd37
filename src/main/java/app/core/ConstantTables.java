/*
 * Holds three maps of values, properties and fields; ConstantLookup reads the last two by key.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class ConstantTables {
    public final Map values;
    public final Map properties;
    public final Map fields;
    public ConstantTables(HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        this.values = hashMap;
        this.properties = hashMap2;
        this.fields = hashMap3;
    }
}
