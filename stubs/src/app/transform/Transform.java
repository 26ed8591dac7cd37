// stand-in for an unidentified library internal that the R8-merged branch then of app/listeners/ResultCallbackAdapter calls; only the called members
package app.transform;

import app.tasks.Step;

/** Turns the outcome of one step into the next step. */
public interface Transform {
    Step then(Object value);
}
