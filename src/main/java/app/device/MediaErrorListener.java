/*
 * On a playback error, logs an error event with no arguments to the analytics hub, then stops,
 * resets and releases the player.
 */
package app.device;

import analytics.AnalyticsHub;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "mp");
        AnalyticsHub.handler.logError(new Object[0]);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
