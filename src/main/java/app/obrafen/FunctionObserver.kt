/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each changed value to it. Equality
 * and hashing go through the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package app.obrafen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit) :
    Observer<T?>,
    FunctionAdapter {
    override fun onChanged(value: T?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate is compared by that delegate, not
        // only this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            val delegate: Any = (other as FunctionAdapter?)!!.getFunctionDelegate()
            return function == delegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
