/*
 * Folds over an emission's coroutine context, comparing each element with the element under the
 * same key in the collector's context. For the Job key it climbs through scope-coroutine parents
 * until it reaches the collector's job, and it throws IllegalStateException if it never does. Each
 * matching element adds one to the count, and any other mismatch returns Int.MIN_VALUE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.collect

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class FlowInvariantCheck(
    private val owner: SafeCollector<*>
) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(acc: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectorElement = owner.collectContext[key]
        return if (key == Job) {
            val job = element as Job?
            var actual = job
            // Walk up through scope coroutines until the collector's job is reached
            while (actual != null && actual !== collectorElement && actual is ScopeCoroutine<*>) {
                actual = actual.parent
            }
            if (actual !== collectorElement) {
                error(
                    "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $actual, expected child of $collectorElement.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // If the collector context has no Job, the walk passes only when it ends at null, and
            // in that case nothing is added to the count.
            if (collectorElement != null) acc + 1 else acc
        } else {
            // After a mismatch returns Int.MIN_VALUE, later +1 steps keep the total negative, so a
            // single mismatch marks the whole fold.
            if (element !== collectorElement) Int.MIN_VALUE else acc + 1
        }
    }
}
