/*
 * Stand-ins for the logging hooks of play-services-measurement (served, but it runs only behind Firebase Analytics, which stays a stand-in (see the README)): the log
 * level enum (zzs) and the logger interface (zzv) the measurement SDK reports through.
 */
package com.google.android.gms.internal.measurement

/** Log levels, in the SDK's order. */
enum class zzs { DEBUG, ERROR, INFO, VERBOSE, WARN }

/** Receives one log record: level, message, up to three arguments, and two channel flags. */
interface zzv {
    fun zza(level: zzs, message: String?, args: List<*>, primary: Boolean, secondary: Boolean)
}
