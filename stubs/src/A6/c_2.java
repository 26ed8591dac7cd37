// stand-in for Firebase components' Component (firebase-components, served, but here it holds ML Kit's components, and ML Kit stays a stand-in (see the README)) under the R8 name that
// app/mlkit/helpers/MlKitHelper's registrar processor (kind of ComponentMonitor) reads and rebuilds; only used members
package A6;

import java.util.Set;

/** One component of a registrar: its name, interfaces, dependencies, kind and factory. */
public final class c_2 {
    /** Name of the component, or null when it has none. */
    public final String a;
    /** Interfaces the component provides. */
    public final Set b;
    /** Dependencies of the component. */
    public final Set c;
    /** Instantiation: lazy, always eager or eager in the default app. */
    public final int d;
    /** Type: value or set component. */
    public final int e;
    /** Factory that creates the instance. */
    public final i f;
    /** Events the component publishes. */
    public final Set g;

    public c_2(String name, Set providedInterfaces, Set dependencies, int instantiation, int type, i factory,
            Set publishedEvents) {
        this.a = name;
        this.b = providedInterfaces;
        this.c = dependencies;
        this.d = instantiation;
        this.e = type;
        this.f = factory;
        this.g = publishedEvents;
    }
}
