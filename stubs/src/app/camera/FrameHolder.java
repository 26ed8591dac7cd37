// stand-in for an unidentified library internal that the R8-merged branch accept of app/listeners/ResultCallbackAdapter calls; only the called members
package app.camera;

/** Holds the consumer the frames of a source go to. */
public class FrameHolder {
    public final FrameConsumer holder;

    public FrameHolder(FrameConsumer holder) {
        this.holder = holder;
    }
}
