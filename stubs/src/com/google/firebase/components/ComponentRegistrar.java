// stand-in for Firebase components' ComponentRegistrar (firebase-components, not served by Maven Central) that
// app/mlkit/helpers/MlKitHelper's registrar processor reads; only the used member
package com.google.firebase.components;

import java.util.List;

/** A library's list of components. */
public interface ComponentRegistrar {
    List<A6.c_2> getComponents();
}
