// stand-in for Firebase components' ComponentContainer (firebase-components, not served by Maven Central) under the R8
// name that the component factories (app/mlkit/helpers/MlKitHelper, A/f_2) receive; no member is called on it
package A6;

/** The container a factory resolves its dependencies from. */
public interface x_2 {
}
