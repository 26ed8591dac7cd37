// Stand-in for Firebase components' Provider (firebase-components, served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README)) under the name
// app/inventory/beacon/ServiceHolder holds: a dependency handed out on request.
package app.inject;

/** Supplies the dependency when asked. */
public interface DependencyProvider<T> {
    T get();
}
