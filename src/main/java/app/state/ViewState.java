/*
 * Plain mutable holder of view size, offset, run flags, two ConfigState records and a
 * CallbackAdapter.
 */
package app.state;

public final class ViewState {
    public int width, height;
    public int offset;
    public boolean isDirty;
    public boolean isRunning;
    public boolean isPaused;
    public ConfigState primary, secondary;
    public CallbackAdapter handler;
}
