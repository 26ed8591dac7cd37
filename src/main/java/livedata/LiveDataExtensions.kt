package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes the LiveData and hands only non-null values on to the callback.
 */
fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, callback: (T & Any) -> Any?) {
    observe(owner) { value -> value?.let(callback) }
}
