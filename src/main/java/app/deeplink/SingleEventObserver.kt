package app.deeplink

import androidx.lifecycle.Observer

/**
 * An observer that wraps another observer for a [SingleLiveEvent], passing the value on to it only
 * if it is pending and not null.
 */
class SingleEventObserver<T>(
    private val liveEvent: SingleLiveEvent<T>,
    private val observer: Observer<in T>
) : Observer<T?> {

    /**
     * compareAndSet lets only the first wrapped observer consume each value. A null value still
     * clears the pending flag, but nothing is delivered.
     */
    override fun onChanged(t: T?) {
        if (liveEvent.pending.compareAndSet(true, false)) t?.let { observer.onChanged(it) }
    }
}
