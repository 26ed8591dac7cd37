package app.dialog;

/**
 * Cancel and confirm callbacks for a screen.
 */
public interface ScreenCallbacks {
    default void onCancel() {}
    default void onConfirm() {}
    default void close() {}
}
