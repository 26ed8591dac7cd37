// Stand-in for Firebase components' Provider (firebase-components, not served by Maven Central) under the name
// app/inventory/beacon/ServiceHolder holds: a dependency handed out on request.
package app.inject;

/** Supplies the dependency when asked. */
public interface DependencyProvider<T> {
    T get();
}
