// stand-in for Firebase components' ComponentContainer (firebase-components, served, but here it holds ML Kit's components, and ML Kit stays a stand-in (see the README)) under the R8
// name that the component factories (app/mlkit/helpers/MlKitHelper, A/f_2) receive; no member is called on it
package A6;

/** The container a factory resolves its dependencies from. */
public interface x_2 {
}
