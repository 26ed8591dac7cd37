// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package observers;

/** An event handed to an Observer (h_2 default case). */
public class Event {
    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }
}
