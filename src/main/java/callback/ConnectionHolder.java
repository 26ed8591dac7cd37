package callback;

/** Holder of the link to the SP1 RFID reader (implemented by Sp1Service). */
public interface ConnectionHolder {
    /** Closes the link to the reader. */
    void disconnect();
}
