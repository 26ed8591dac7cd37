// stand-in for Firebase components' ComponentFactory (firebase-components, served, but here it holds ML Kit's components, and ML Kit stays a stand-in (see the README)) under the R8 name
// that app/mlkit/helpers/MlKitHelper and A/f_2 implement
package A6;

/** Creates a component's instance from the container. */
public interface i {
    Object h(x_2 container);
}
