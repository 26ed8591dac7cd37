/*
 * Collects the named arguments of one annotation into a map while an annotation visitor feeds it,
 * through the putConstantValue, putEnumArgument and putArrayArgument methods inherited from
 * ReceiverBase. When dispatchStrings runs at the end, the arguments become a ResolvedAnnotation
 * appended to the caller's output list. The loader decides which annotation classes are skipped
 * instead of added.
 */
package app.core;

import app.annotations.ResolvedAnnotation;

import app.constants.ClassRefValue;
import app.constants.NormalClassRef;

import app.descriptors.ResolvedClass;
import app.descriptors.SourceInfo;

import app.dispatch2.AnnotationLoader;

import app.markers.KnownAnnotations;

import app.naming.ClassIdentifier;
import app.naming.SimpleName;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationCollector extends ReceiverBase {
    public final AnnotationLoader module;
    public final ResolvedClass context;
    public final ClassIdentifier annotationClassId;
    public final List output;
    public final SourceInfo source;
    /**
     * Argument values keyed by parameter name, filled by the put methods of ReceiverBase; a
     * repeated parameter name keeps only the last value put.
     */
    public final HashMap arguments = new HashMap();

    public AnnotationCollector(AnnotationLoader module, ResolvedClass context, ClassIdentifier annotationClassId, List output, SourceInfo source) {
        super(module);
        this.module = module;
        this.context = context;
        this.annotationClassId = annotationClassId;
        this.output = output;
        this.source = source;
    }

    @Override
    public final void dispatchStrings() {
        HashMap arguments = this.arguments;

        AnnotationLoader module = this.module;
        // Fails with NullPointerException when module is null, before the loader is used for the
        // ignore checks below.
        module.getClass();
        ClassIdentifier annotationClassId = this.annotationClassId;
        Intrinsics.checkNotNullParameter(annotationClassId, "annotationClassId");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        // A KnownAnnotations.REFERENCE annotation whose "value" argument is a class literal naming
        // an ignored annotation class is dropped entirely. A "value" that is missing, not a
        // ClassRefValue, or not a NormalClassRef leaves the flag false, and processing falls
        // through to the normal check.
        boolean isDeprecationAnnotation = annotationClassId.equals(KnownAnnotations.REFERENCE);
        boolean isAlreadyMappedToDeprecated = false;
        if (isDeprecationAnnotation) {
            SimpleName valuePropertyName = SimpleName.identifier("value");
            Object constantValue = arguments.get(valuePropertyName);
            NormalClassRef classRef = null;
            if (!(constantValue instanceof ClassRefValue)) {
                constantValue = null;
            }
            ClassRefValue classRefValue = (ClassRefValue) constantValue;
            if (classRefValue != null) {
                Object value = classRefValue.value;
                if (value instanceof NormalClassRef) {
                    classRef = (NormalClassRef) value;
                }
                if (classRef != null) {
                    ClassIdentifier targetAnnotationClassId = classRef.literal.classId;
                    isAlreadyMappedToDeprecated = module.isIgnoredAnnotation(targetAnnotationClassId);
                }
            }
        }
        if (isAlreadyMappedToDeprecated) {
            return;
        }
        if (module.isIgnoredAnnotation(annotationClassId)) {
            return;
        }
        // Reached only when neither check skipped the annotation; its type is the default type of
        // the context class.
        ResolvedAnnotation annotation = new ResolvedAnnotation(this.context.getDefaultType(), arguments, this.source);
        this.output.add(annotation);
    }
}
