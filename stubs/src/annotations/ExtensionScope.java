// stand-in for an unidentified library internal an R8-merged branch calls (app/versions/BindingAction.visitArray); only called members
package annotations;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

/**
 * Visitor of one array argument of an annotation: the plain values are collected in order for the
 * owning annotation visitor; enum, class-literal and nested-annotation elements are not kept.
 */
public class ExtensionScope implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    public final Object owner;
    public final int kind;
    public final List<Object> values = new ArrayList<>();

    public ExtensionScope(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void visit(Object value) {
        values.add(value);
    }

    @Override
    public void visitEnum(ClassId enumClassId, Name enumEntryName) {
    }

    @Override
    public void visitClassLiteral(ClassLiteralValue value) {
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
