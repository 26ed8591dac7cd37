package callback;

/** The running reader session of Sp1Service: stop waiting for a reader, stop a scan, post to the UI. */
public interface SessionListener {
    void stopListening();

    void stopScanning();

    void runOnMainThread(Runnable runnable);
}
