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
}
