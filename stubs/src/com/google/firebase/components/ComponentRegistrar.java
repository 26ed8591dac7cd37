// stand-in for Firebase components' ComponentRegistrar (firebase-components is served, but its getComponents lists real Components, and the registrar processor
// reads R8's A6.c_2 components of ML Kit, which stays a stand-in: see the README) that
// app/mlkit/helpers/MlKitHelper's registrar processor reads; only the used member
package com.google.firebase.components;

import java.util.List;

/** A library's list of components. */
public interface ComponentRegistrar {
    List<A6.c_2> getComponents();
}
