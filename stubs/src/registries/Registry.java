// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package registries;

import android.util.ArrayMap;

import java.util.HashSet;

/** The observers of an IdProvider, kept both as a set and as a map from observer to its wrapper. */
public class Registry {
    public final HashSet<Object> set = new HashSet<>();
    public final ArrayMap<Object, Object> map = new ArrayMap<>();
}
