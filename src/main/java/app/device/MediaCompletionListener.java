/*
 * When playback completes, stops, resets and releases the MediaPlayer, so the player is torn down
 * and cannot be started again.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "mp");
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
