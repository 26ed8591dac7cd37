package com.google.firebase.inject;

/**
 * Stand-in for firebase-components' Provider (Firebase is not served by Maven Central): supplies
 * an instance on request.
 */
public interface Provider<T> {
    T get();
}
