// stand-in for an unidentified library internal that the R8-merged branch accept of app/listeners/ResultCallbackAdapter calls; only the called members
package app.frames;

/** Told when a frame source has a frame ready. */
public interface ResultListener {
    void accept(ResultData result);
}
