// stand-in for an unidentified library internal that the R8-merged branch accept of app/listeners/ResultCallbackAdapter calls; only the called members
package app.frames;

/** A source of frames; takeFrame hands out the latest one, or null when none is waiting. */
public interface ResultData {
    Object takeFrame();
}
