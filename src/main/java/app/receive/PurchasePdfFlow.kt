@file:JvmName("PurchasePdfFlow")

package app.receive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [Flow.catch] for the Java menu handlers (ReceivingActionMenuHandler's PDF share): `catch` is a
 * keyword in Java, so the operator can't be named there.
 */
fun <T> catchErrors(flow: Flow<T>, handler: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    flow.catch(handler)
