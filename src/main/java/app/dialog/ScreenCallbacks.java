package app.dialog;

/**
 * Cancel and confirm callbacks for a screen.
 */
public interface ScreenCallbacks {
    void onCancel();
    void onConfirm();
}
