/*
 * Turns a descriptor into a list holding the a() value of each of its supertypes, in the order l()
 * iterates them, through one shared INSTANCE.
 */
package app.visibility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ClassSupertypesProvider implements hd.a_2 {
    public static final ClassSupertypesProvider INSTANCE = new ClassSupertypesProvider();

    @Override
    public final Iterable a(Object obj) {
        lc.V_2 descriptor = (lc.V_2) obj;
        // Static read kept for its class-initialisation side effect; the value is unused.
        int ignored = Oc.e_2.a;
        Collection supertypes = descriptor.l();
        // Capacity comes from Hb.r_2.Z over the supertypes; an empty collection gives an empty
        // list.
        ArrayList result = new ArrayList(Hb.r_2.Z(supertypes));
        Iterator<lc.V_2> itr = supertypes.iterator();
        while (itr.hasNext()) {
            result.add(itr.next().a());
        }
        return result;
    }
}
