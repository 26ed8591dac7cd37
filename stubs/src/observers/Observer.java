// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package observers;

/** Takes an event posted to it (h_2 default case). */
public interface Observer {
    void onEvent(Event event);
}
