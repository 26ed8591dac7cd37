// stand-in for an unidentified library internal that the R8-merged branch then of app/listeners/ResultCallbackAdapter calls; only the called members
package app.tasks;

/** The next step a Transform returns: the request it was made for. */
public class Step {
    public final Object request;

    public Step(Object request) {
        this.request = request;
    }
}
