package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observer helpers in the static form screens call them by.
 */
object Observers {
    /** Hands each non-null value of [liveData] to [callback] while [owner] is active. */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T & Any) -> Unit) {
        liveData.observe(owner) { value -> if (value != null) callback(value) }
    }
}
