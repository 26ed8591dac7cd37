// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package events;

/** The two values a posted dispatch carries (h_2 kind 26). */
public class Arguments {
    public final Object first;
    public final Object second;

    public Arguments(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
