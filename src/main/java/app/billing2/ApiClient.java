package app.billing2;

import com.ibm.icu.impl.UPropertyAliases;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * ICU4J's property-alias tables (com.ibm.icu.impl.UPropertyAliases) as LocaleIdentity reads them to
 * name a script: the value maps (table), the name groups (names) and the index of a property's
 * value map (propertyIndex). ICU keeps these private, so they are read once from its one instance.
 */
public final class ApiClient {
    public static final ApiClient instance = new ApiClient();

    public final int[] table;
    public final String names;
    private final Method findProperty;

    private ApiClient() {
        try {
            Field valueMaps = UPropertyAliases.class.getDeclaredField("valueMaps");
            valueMaps.setAccessible(true);
            Field nameGroups = UPropertyAliases.class.getDeclaredField("nameGroups");
            nameGroups.setAccessible(true);
            table = (int[]) valueMaps.get(UPropertyAliases.INSTANCE);
            names = (String) nameGroups.get(UPropertyAliases.INSTANCE);
            findProperty = UPropertyAliases.class.getDeclaredMethod("findProperty", int.class);
            findProperty.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ICU property aliases not readable", e);
        }
    }

    /** The index of the property's entry in the value maps, 0 when the property is unknown. */
    public int propertyIndex(int property) {
        try {
            return (Integer) findProperty.invoke(UPropertyAliases.INSTANCE, property);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
