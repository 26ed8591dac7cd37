// stand-in for an unidentified library internal that the R8-merged branch accept of app/listeners/ResultCallbackAdapter calls; only the called members
package app.camera;

/** Takes one frame handed on by a FrameHolder's listener. */
public interface FrameConsumer {
    void handleFrame(Object frame);
}
