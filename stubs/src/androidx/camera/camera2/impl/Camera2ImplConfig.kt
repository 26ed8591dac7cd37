/*
 * Stand-in for CameraX camera-camera2's Camera2ImplConfig (served, but no camera device is here: see the README): the Camera2 capture-request options of a use case, as a Config over an options bundle.
 */
package androidx.camera.camera2.impl

import android.hardware.camera2.CaptureRequest
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ReadableConfig

class Camera2ImplConfig(private val config: Config) : ReadableConfig {
    override fun getConfig(): Config = config

    /** The value of one capture-request key, or [valueIfMissing]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCaptureRequestOption(key: CaptureRequest.Key<T>, valueIfMissing: T?): T? {
        val option = createCaptureRequestOption(key) as Config.Option<T>
        return if (config.containsOption(option)) config.retrieveOption(option) else valueIfMissing
    }

    companion object {
        const val CAPTURE_REQUEST_ID_STEM = "camera2.captureRequest.option."

        /** The option key of a CaptureRequest.Key, named after the key and carrying it as token. */
        @JvmStatic
        fun createCaptureRequestOption(key: CaptureRequest.Key<*>): Config.Option<Any> =
            Config.Option.create(CAPTURE_REQUEST_ID_STEM + key.name, Any::class.java, key)
    }
}
