// Bridge to kotlin.reflect.KClass (wraps JvmClassMappingKt.getKotlinClass; getQualifiedName forwards to it): name kept because the first-commit importer app/dispatch6/ConnectionState (LoaderManagerImpl's ViewModelProvider.get(KClass) lookup) names it.
package reflect;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A class as a view model key: its real KClass. */
public final class ClassKey {
    public final Class<?> type;
    public final KClass<?> kClass;

    public ClassKey(Class<?> type) {
        this.type = type;
        this.kClass = JvmClassMappingKt.getKotlinClass(type);
    }

    /** The real KClass's qualified name; null for local and anonymous classes. */
    public String getQualifiedName() {
        return kClass.getQualifiedName();
    }
}
