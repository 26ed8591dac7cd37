package com.google.firebase.inject;

/**
 * Stand-in for firebase-components' Deferred (Firebase is not served by Maven Central): a
 * dependency that may become available later; handlers are told once it is.
 */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
