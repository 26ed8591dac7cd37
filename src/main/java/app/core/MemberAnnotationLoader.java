/*
 * Records the annotations found on a member's parameters into a shared storage map. The member
 * signature arrives through the WorkerBase constructor as key. Each parameter index gets its own
 * list in storage.memberAnnotations, and the loader's annotation collector fills that list.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binary.BinarySource;

import app.dispatch2.AnnotationLoader;

import app.dispatch6.ViewCompatHelper;

import app.naming.ClassIdentifier;

import kotlin.jvm.internal.Intrinsics;

public final class MemberAnnotationLoader extends WorkerBase {

    public final ViewCompatHelper storage;

    public MemberAnnotationLoader(ViewCompatHelper viewCompatHelper, StatusLambda statusLambda) {
        super(viewCompatHelper, statusLambda);
        this.storage = viewCompatHelper;
    }

    // Parameter annotations are stored under the member signature suffixed with "@<index>".
    public final AnnotationCollector loadParameterAnnotation(int i5, ClassIdentifier classId, BinarySource source) {
        StatusLambda statusLambda = (StatusLambda) this.key;
        Intrinsics.checkNotNullParameter(statusLambda, "signature");
        // For signature "foo(I)V" and index 1, the key becomes "foo(I)V@1". The list is created
        // and stored on first use, so later calls for the same index add to the same list.
        StatusLambda statusLambda2 = new StatusLambda(statusLambda.signature + '@' + i5);
        ViewCompatHelper viewCompatHelper = this.storage;
        List list = (List) ((HashMap) viewCompatHelper.memberAnnotations).get(statusLambda2);
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap) viewCompatHelper.memberAnnotations).put(statusLambda2, list);
        }
        return ((AnnotationLoader) viewCompatHelper.loader).loadAnnotation(classId, source, list);
    }
}
