package app.state;

/**
 * Plain data holder; no field is checked or kept in step with another.
 */
public final class SettingsRecord {
    public int count, flags, index, limit, size;
    public short kind, mode, level;
    public boolean active, enabled, locked;

    public int length, offset;
    public long timestamp;

    /**
     * The scanner settings as Sp1Service and Sp1Binder name them. ConnectionState.getSettings
     * fills them from the reader parameters above and setSettings writes them back: timeout
     * (seconds) is length (parameter 01), operation is count (21), continueMode is index (82,
     * 1 single read, 3 continuous), repeatMode is limit (23) and sound is enabled (22).
     */
    public int timeout, operation, continueMode, repeatMode;
    public boolean sound;

    /** Copies the reader parameters into the scanner-setting names. */
    public void toScannerSettings() {
        timeout = length;
        operation = count;
        continueMode = index;
        repeatMode = limit;
        sound = enabled;
    }

    /** Copies the scanner-setting names back into the reader parameters. */
    public void fromScannerSettings() {
        length = timeout;
        count = operation;
        index = continueMode;
        limit = repeatMode;
        enabled = sound;
    }
}
