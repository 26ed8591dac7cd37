/*
 * Stand-ins for the telemetry logging of play-services-base (not on Maven Central): the data of
 * one report, the logging client and its service proxy. No Play services process is here, so the
 * proxy keeps the reports it is handed.
 */
package com.google.android.gms.common.internal

import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.base.zaa

/** One telemetry report: the API's code and its method invocations (as parcelled bytes). */
class TelemetryData(@JvmField val telemetryConfigVersion: Int, @JvmField val methodInvocations: List<Parcelable>?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(telemetryConfigVersion)
        dest.writeInt(methodInvocations?.size ?: -1)
        methodInvocations?.forEach { dest.writeParcelable(it, flags) }
    }
}

/** The telemetry logging client: hands out its service proxy. */
open class TelemetryLoggingClient {
    private val service = TelemetryServiceProxy()

    open fun getService(): IInterface = service
}

/** ITelemetryLoggingService's proxy: zad(code, parcel) sends a report one way. */
class TelemetryServiceProxy : zaa(null, "com.google.android.gms.common.internal.service.IClientTelemetryService") {
    /** The reports sent so far (their parcelled bytes). */
    val sent = ArrayList<ByteArray>()

    fun zad(code: Int, data: Parcel) {
        zac(code, data)
    }

    override fun onUnbound(code: Int, data: Parcel) {
        sent.add(data.marshall())
    }
}
