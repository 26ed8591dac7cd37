package callback;

/** The running reader session of Sp1Service: stop waiting for a reader, stop a scan, post to the UI. */
public interface SessionListener {
    void stopListening();

    void stopScanning();

    void runOnMainThread(Runnable runnable);

    /** The SDK's Bluetooth server accepted a reader: open the link to it (Sp1Service.connect). */
    void connect(com.mellerix.scannersdk.Common.Reader reader);
}
