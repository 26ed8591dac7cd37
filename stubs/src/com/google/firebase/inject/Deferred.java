package com.google.firebase.inject;

/**
 * Stand-in for firebase-components' Deferred (firebase-components is served, but it would bring its own com.google.firebase.components.ComponentRegistrar beside the R8-shaped one that app/mlkit/helpers/MlKitHelper's registrar processor reads (see that file), so its interfaces stay stand-ins too): a
 * dependency that may become available later; handlers are told once it is.
 */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
