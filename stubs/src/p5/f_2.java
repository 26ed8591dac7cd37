// stand-in for play-services-measurement's flag value supplier interface (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) under the R8
// name that app/mlkit/helpers/MlKitHelper implements (its zza() returns one flag by kind)
package p5;

/** Supplies a flag's value. */
public interface f_2 {
    Object zza();
}
