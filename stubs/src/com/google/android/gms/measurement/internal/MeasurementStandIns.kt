/*
 * Stand-ins for play-services-measurement internals (served, but it runs only behind Firebase Analytics, which stays a stand-in (see the README)) that the app's merged
 * classes reach: the service's log channels, the scion that logs events for an app id, its worker,
 * and the consent state (types and the source each setting came from). Firebase Analytics is not
 * served here, so events go to Android's log only.
 */
package com.google.android.gms.measurement.internal

import android.os.Bundle
import android.util.Log

/** One log channel: formats the message with its arguments and writes it at [priority]. */
class LogChannel(private val priority: Int) {
    fun b(message: String?) { write(message) }
    fun c(message: String?, arg: Any?) { write(message, arg) }
    fun a(arg1: Any?, message: String?, arg2: Any?) { write(message, arg1, arg2) }
    fun d(message: String?, arg1: Any?, arg2: Any?, arg3: Any?) { write(message, arg1, arg2, arg3) }

    private fun write(message: String?, vararg args: Any?) {
        val text = if (args.isEmpty()) message.toString() else "$message: " + args.joinToString(", ")
        Log.println(priority, "FA", text)
    }
}

/** The service's log channels (error, service-side error, monitoring, warnings, info, debug, verbose). */
class MeasurementLog {
    @JvmField val b0 = LogChannel(Log.ERROR)
    @JvmField val c0 = LogChannel(Log.ERROR)
    @JvmField val d0 = LogChannel(Log.ERROR)
    @JvmField val e0 = LogChannel(Log.WARN)
    @JvmField val f0 = LogChannel(Log.WARN)
    @JvmField val g0 = LogChannel(Log.WARN)
    @JvmField val h0 = LogChannel(Log.INFO)
    @JvmField val i0 = LogChannel(Log.DEBUG)
    @JvmField val j0 = LogChannel(Log.VERBOSE)
}

/** The measurement service: owns the log. */
open class MeasurementService {
    @JvmField val e0 = MeasurementLog()

    fun zzj(): MeasurementLog = e0
}

/** The measurement worker thread: runs tasks in order (here on one background thread). */
class MeasurementWorker {
    private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

    fun v1(task: Runnable) {
        executor.execute(task)
    }
}

/** The scion (in-app measurement front end): its service, once started, and its worker. */
open class MeasurementScion {
    @JvmField var h0: MeasurementService? = null
    private val worker = MeasurementWorker()

    fun zzl(): MeasurementWorker = worker

    /** Handles the answer of an upload: a failure or an error status is logged; the body is not read further. */
    fun p(url: String, statusCode: Int, error: java.io.IOException?, body: ByteArray?, headers: Map<String, List<String>>?) {
        if (error != null || statusCode !in 200..299) {
            Log.w("FA", "Upload to $url failed: status=$statusCode, error=$error")
        } else {
            Log.v("FA", "Upload to $url succeeded: ${body?.size ?: 0} bytes")
        }
    }
}

/** Checks that a measurement component was created before it is used. */
object ComponentCheck {
    @JvmStatic
    fun d(component: Any?) {
        if (component == null) throw IllegalStateException("Component not created")
    }
}

/** Logs one event for an app id on the worker (kind 11 of the SDK's merged runnables). */
class LogEventTask(
    private val owner: Any?,
    private val appId: String?,
    private val name: String?,
    private val params: Bundle?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        Log.i("FA", "Logging event: appId=$appId, name=$name, params=$params")
    }
}

/** The consent types the SDK stores, in its order. */
enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

/** Where a consent setting came from, with the code character its serialised form uses. */
enum class ConsentSource(@JvmField val W: Char) {
    UNSET('0'),
    REMOTE_DEFAULT('1'),
    REMOTE_DELEGATION('2'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    CHILD_ACCOUNT('6'),
    TCF('7'),
    REMOTE_ENFORCED_DEFAULT('8'),
    FAILSAFE('9'),
}

/** Logs events for an app id (f) and flushes (g), as the SDK's event sink. */
interface EventSink {
    fun f(appId: String?, name: String?, params: Bundle?)
    fun g()
}

/** The answer of one measurement upload (h), as the SDK's network callback. */
interface NetworkCallback {
    fun h(url: String, statusCode: Int, error: java.io.IOException?, body: ByteArray?, headers: Map<String, List<String>>?)
}
