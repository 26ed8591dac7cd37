/*
 * The request methods of play-services-base's binder proxies (com.google.android.gms.internal.base.zaa)
 * are protected; the remote calls of the kind classes here (TypedWrapper's module-install request,
 * TaggedDelegate's telemetry report) reach them through LibraryCalls under the same names.
 */
package app.wrappers

import android.os.Parcel
import app.evaluation.LibraryCalls
import com.google.android.gms.internal.base.zaa

/** A request parcel started with the proxy's interface token. */
internal fun zaa.zaa(): Parcel = LibraryCalls.binderRequest(this)

/** Sends the request two-way and reads the reply's exception. */
internal fun zaa.zac(code: Int, data: Parcel) = LibraryCalls.binderSend(this, "zac", code, data)

/** Sends the request one way. */
internal fun zaa.zad(code: Int, data: Parcel) = LibraryCalls.binderSend(this, "zad", code, data)
