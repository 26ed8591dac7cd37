// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kotlin-reflect's Java class resolution, RuntimeModuleData/ReflectJavaClass internals under R8 names). Only members used.
package app.reflect;

import app.names.QualifiedName;

/** A Java class seen by reflection. */
public final class JavaClassModel {
    public final Class<?> klass;

    public JavaClassModel(Class<?> klass) {
        this.klass = klass;
    }

    public QualifiedName getFqName() {
        return new QualifiedName(klass.getName().replace('$', '.'));
    }

    public String getName() {
        return klass.getSimpleName();
    }
}
