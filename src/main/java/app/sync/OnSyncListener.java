package app.sync;

/**
 * A screen that reacts to the sync prompt: onSync when the user chooses to sync now, onCancel
 * when the prompt is dismissed. Both do nothing unless the screen overrides them.
 */
public interface OnSyncListener {
    default void onSync() {
    }

    default void onCancel() {
    }

    default void onSyncPaused() {
    }
}
