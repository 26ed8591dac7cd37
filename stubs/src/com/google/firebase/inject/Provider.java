package com.google.firebase.inject;

/**
 * Stand-in for firebase-components' Provider (firebase-components is served, but it would bring its own com.google.firebase.components.ComponentRegistrar beside the R8-shaped one that app/mlkit/helpers/MlKitHelper's registrar processor reads (see that file), so its interfaces stay stand-ins too): supplies
 * an instance on request.
 */
public interface Provider<T> {
    T get();
}
