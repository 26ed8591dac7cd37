package app.dialog;

/**
 * Cancel and confirm callbacks for a screen.
 */
public interface ScreenCallbacks {
    default void onCancel() {}
    default void onConfirm() {}
    /** The negative answer of a confirm dialog (app/versions/BindingAction kind 7 ignores it, others dismiss). */
    default void onDecline() {}
    default void close() {}
    /** The dialog went away without an answer (MultiRoleHandler ignores it). */
    default void onDismiss() {}
}
