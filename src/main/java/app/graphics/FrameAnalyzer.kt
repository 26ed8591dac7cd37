package app.graphics

import android.app.ActivityManager
import android.content.Context
import android.os.SystemClock
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import app.tasks.FrameStatsSampler
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay
import java.util.Timer

/**
 * Runs a detector on camera frames and delivers the results on the main thread.
 */
abstract class FrameAnalyzer(context: Context) {

    /**
     * Set elsewhere while a detection runs, and checked at the start of processImage so a new
     * frame is dropped instead of queued.
     */
    @JvmField
    var isProcessing = false

    @JvmField
    var frameCount = 0

    @JvmField
    var windowStart: Long = 0L

    @JvmField
    var lastFrameTime = 0L

    @JvmField
    var pendingCount = 0

    @JvmField
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @JvmField
    val timer = Timer()

    // Task callbacks are delivered on the main thread.
    val executor = TaskExecutors.MAIN_THREAD

    /**
     * Long.MAX_VALUE is the starting value, so any measured latency will be lower than it.
     */
    @JvmField
    var minLatency = Long.MAX_VALUE
    @JvmField
    var maxLatency = Long.MAX_VALUE

    abstract fun stop()

    /** Whether the analyzer was stopped; frames that arrive afterwards are not analysed. */
    class Scope {
        @JvmField
        val stopped = java.util.concurrent.atomic.AtomicBoolean(false)
    }

    /** The analyzer's run state (stop() sets it; processImage drops frames once it is set). */
    @JvmField
    val scope = Scope()

    init {
        // Runs the periodic stats task once per second.
        timer.scheduleAtFixedRate(CounterResetTask(this), 0L, 1000L)
    }

    @OptIn(ExperimentalGetImage::class)
    fun processImage(
        imageProxy: ImageProxy,
        graphicOverlay: GraphicOverlay?
    ) {
        val currentFrameTime = SystemClock.elapsedRealtime()

        // A stopped analyzer drops every frame (the camera may still deliver some).
        if (scope.stopped.get()) {
            imageProxy.close()
            return
        }

        // 解析中に解析できず
        if (isProcessing) {
            imageProxy.close()
            return
        }

        // Throws when graphicOverlay is null, although the parameter type allows null.
        val context = graphicOverlay!!.context

        val mediaImage = imageProxy.image!!
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees

        val image = InputImage.fromMediaImage(mediaImage, rotationDegrees)

        // Running detection on the image.
        val tasks = runDetector(image)
        // Taken after runDetector returns, so this excludes the time spent before the task was
        // created.
        val processingStartMs = SystemClock.elapsedRealtime()
        tasks.addOnSuccessListener(
            executor,
            FrameStatsSampler(currentFrameTime, processingStartMs, this, graphicOverlay)
        )
        tasks.addOnFailureListener(executor) { exception -> onFailure(exception) }

        // No executor is given, so this listener runs on the main thread. It runs on both success
        // and failure, so the camera gets the frame back either way.
        tasks.addOnCompleteListener { imageProxy.close() }
    }

    abstract fun runDetector(image: InputImage): Task<out Any>

    abstract fun onSuccess(
        result: Any,
        graphicOverlay: GraphicOverlay
    )

    abstract fun onFailure(e: Exception)
}
