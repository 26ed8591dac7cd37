// stand-in for the R8-merged Firebase components lambda (firebase-components, served, but here it holds ML Kit's components, and ML Kit stays a stand-in (see the README)) that
// app/mlkit/helpers/MlKitHelper's registrar processor wraps each named component's factory in (kind 6, ComponentMonitor):
// the creation runs inside a trace section named after the component
package A;

import A6.c_2;
import A6.i;
import A6.x_2;

import android.os.Trace;

/** Component factory that traces the wrapped component's creation. */
public final class f_2 implements i {
    public final int kind;
    private final Object first;
    private final Object second;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object h(x_2 container) {
        // kind 6: first is the component name, second the component whose factory runs
        String name = (String) first;
        c_2 component = (c_2) second;
        Trace.beginSection(name);
        try {
            return component.f.h(container);
        } finally {
            Trace.endSection();
        }
    }
}
