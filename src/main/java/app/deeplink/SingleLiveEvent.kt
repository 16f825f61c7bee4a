/*
 * Delivers each set value once: setValue raises the shared pending flag, and the
 * SingleEventObserver wrapper added by observe clears it atomically before forwarding, so only the
 * first observer to see a new value receives it and null values are dropped.
 */
package app.deeplink

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            Log.w(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Observe the internal MutableLiveData
        super.observe(owner, SingleEventObserver(this, observer))
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * postValue later calls the overridden setValue on the main thread, so pending is raised on
     * this path too.
     */
    fun post(value: T?) = postValue(value)

    fun emit(value: T?) = setValue(value)
}
