// stand-in for play-services-measurement's flag value supplier interface (not served by Maven Central) under the R8
// name that app/mlkit/helpers/MlKitHelper implements (its zza() returns one flag by kind)
package p5;

/** Supplies a flag's value. */
public interface f_2 {
    Object zza();
}
