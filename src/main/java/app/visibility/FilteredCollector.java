/*
 * An hd.j visitor whose behaviour, state type and result are chosen by classId. With 0 it keeps
 * the first node the predicate accepts. With 1 it sorts a class descriptor's qualified name into a
 * visibility category. Any other value records whether some element matched. c and b run per
 * element, and c returns false once a result is fixed; i then gives the result.
 */
package app.visibility;

import java.io.Serializable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FilteredCollector extends hd.j {
    public final int classId;
    public final Serializable state;
    public final Object predicate;

    /**
     * Used for classId 1 and others: state must be a Ref.ObjectRef for 1 and a boolean array of
     * length at least one otherwise. Predicate is a String for 1 and a Function1 otherwise.
     */
    public FilteredCollector(Object predicate, Serializable state, int i) {
        this.classId = i;
        this.predicate = predicate;
        this.state = state;
    }

    /**
     * The classId 0 form: state holds the found node, and predicate tests each node.
     */
    public FilteredCollector(Ref.ObjectRef state, Function1 predicate) {
        this.classId = 0;
        this.state = state;
        this.predicate = predicate;
    }

    @Override
    public void b(Object current) {
        switch (this.classId) {
            case 0:
                ic.c_2 node = (ic.c_2) current;
                Intrinsics.checkNotNullParameter(node, "current");
                Ref.ObjectRef found = (Ref.ObjectRef) this.state;
                // Only the first accepted node is stored; later matches are ignored.
                if (found.element == null && ((Boolean) ((Function1) this.predicate).invoke(node)).booleanValue()) {
                    found.element = node;
                }
                break;
        }
    }

    @Override
    public final boolean c(Object obj) {
        switch (this.classId) {
            case 0:
                ic.c_2 current = (ic.c_2) obj;
                Intrinsics.checkNotNullParameter(current, "current");
                // Returns false once a node has been found.
                return ((Ref.ObjectRef) this.state).element == null;
            case 1:
                ic.e_2 javaClassDescriptor = (ic.e_2) obj;
                Intrinsics.checkNotNullParameter(javaClassDescriptor, "javaClassDescriptor");
                String str = (String) this.predicate;
                String qualifiedName = q6.j.D(javaClassDescriptor, str);
                Ref.ObjectRef visibility = (Ref.ObjectRef) this.state;
                // Sets are checked in this order, so a name in several sets takes the first hit:
                // one in both s_2.d and s_2.a becomes VISIBLE. With no hit, the element is left
                // unchanged.
                if (hc.s_2.b.contains(qualifiedName)) {
                    visibility.element = hc.k_2.HIDDEN;
                } else if (hc.s_2.d.contains(qualifiedName)) {
                    visibility.element = hc.k_2.VISIBLE;
                } else if (hc.s_2.c.contains(qualifiedName)) {
                    visibility.element = hc.k_2.DEPRECATED_LIST_METHODS;
                } else if (hc.s_2.a.contains(qualifiedName)) {
                    visibility.element = hc.k_2.DROP;
                }
                return visibility.element == null;
            default:
                boolean matches = ((Boolean) ((Function1) this.predicate).invoke(obj)).booleanValue();
                boolean[] state = (boolean[]) this.state;
                if (matches) {
                    state[0] = true;
                }
                // The flag is sticky: after one match, every later call returns false.
                return !state[0];
        }
    }

    @Override
    public final Object i() {
        switch (this.classId) {
            case 0:
                return (ic.c_2) ((Ref.ObjectRef) this.state).element;
            case 1:
                hc.k_2 visibility = (hc.k_2) ((Ref.ObjectRef) this.state).element;
                // NOT_CONSIDERED stands for no set having matched.
                return visibility == null ? hc.k_2.NOT_CONSIDERED : visibility;
            default:
                return Boolean.valueOf(((boolean[]) this.state)[0]);
        }
    }
}
