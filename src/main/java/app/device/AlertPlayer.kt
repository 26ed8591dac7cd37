/*
 * Gives alert feedback: alert() reads two public flags and plays a bundled sound, a 200
 * millisecond vibration, both or neither. Each sound gets its own new MediaPlayer, prepared
 * synchronously from the raw resource.
 */
package app.device

import timber.log.Timber
import com.norvirix.twics.inventorymanager.R

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator

import java.io.IOException

class AlertPlayer(activity: Activity) {

    val context: Context = activity.applicationContext
    var soundEnabled: Boolean = true
    var vibrateEnabled: Boolean = false

    init {
        // Makes the activity's hardware volume keys adjust the music stream while it is in the
        // foreground.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    fun playSound() {
        val player = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            setOnCompletionListener(MediaCompletionListener())
            setOnErrorListener(MediaErrorListener())
        }
        try {
            // use closes the resource descriptor once setDataSource has read it; offset and length
            // select the resource's bytes within the packaged file.
            context.resources.openRawResourceFd(R.raw.alert_00).use { descriptor ->
                player.setDataSource(
                    descriptor.fileDescriptor,
                    descriptor.startOffset,
                    descriptor.length
                )
            }
            // One tenth of full volume on both left and right channels.
            player.setVolume(0.1.toFloat(), 0.1.toFloat())
            player.prepare()
            player.start()
        } catch (e: IOException) {
            Timber.e(e)
            // On a failed load the player never starts, so it is freed here.
            player.reset()
            player.release()
        }
    }

    /**
     * Serializes calls on this instance, so overlapping alerts start one after another.
     */
    @Synchronized
    fun alert() {
        if (soundEnabled) {
            playSound()
        }
        if (vibrateEnabled) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(200)
        }
    }
}
