/*
 * Runs each emission of the wrapped collector inside a fixed coroutine context without
 * dispatching, so the value is delivered on the emitter's current thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.collect

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

class UndispatchedFlowCollector<T>(
    emitter: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Thread context elements are computed once at construction and reused on every emit.
     */
    private val threadContextValue: Any = threadContextElements(context)
    private val emitRef: suspend (T) -> Unit = { emitter.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, threadContextValue, emitRef)
    }
}
