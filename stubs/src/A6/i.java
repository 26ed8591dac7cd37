// stand-in for Firebase components' ComponentFactory (firebase-components, not served by Maven Central) under the R8 name
// that app/mlkit/helpers/MlKitHelper and A/f_2 implement
package A6;

/** Creates a component's instance from the container. */
public interface i {
    Object h(x_2 container);
}
