// Bridge to kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass (wraps a real instance; getFqName and getName forward to it): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (resolveClassDescriptor, kotlin-reflect's JavaDescriptorResolver.resolveClass R8-merged) names it.
package app.reflect;

import app.names.QualifiedName;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/** A Java class seen by reflection: the real ReflectJavaClass. */
public final class JavaClassModel {
    public final Class<?> klass;
    public final ReflectJavaClass javaClass;

    public JavaClassModel(Class<?> klass) {
        this.klass = klass;
        this.javaClass = new ReflectJavaClass(klass);
    }

    public QualifiedName getFqName() {
        final FqName fqName = javaClass.getFqName();
        return fqName == null ? null : new QualifiedName(fqName);
    }

    public String getName() {
        return javaClass.getName().asString();
    }
}
