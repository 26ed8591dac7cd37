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
    /** The dialog's first button (ContentsDialogFragment's next button; CheckboxToggleHandler kind 0): closes by default. */
    default void onFirstButtonClick() { close(); }
    /** The dialog's second button (ContentsDialogFragment's back button; CheckboxToggleHandler kind 1): closes by default. */
    default void onSecondButtonClick() { close(); }
}
