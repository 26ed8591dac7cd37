/*
 * Receives the four stages of a back gesture: start, progress, cancel and the final invoke.
 */
package app.backgesture;

import androidx.activity.BackEventCompat;

public interface BackCallback {
    void onCancelled();

    void onInvoked();

    void onProgressed(BackEventCompat event);

    void onStarted(BackEventCompat event);
}
