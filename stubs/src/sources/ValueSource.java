// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package sources;

/** A source whose current value a posted task hands to a callback (h_2 kind 8). */
public interface ValueSource {
    Object getValue() throws Exception;
}
