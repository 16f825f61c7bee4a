/*
 * One class serves several uses, told apart by w. The primary constructor stores any w, while the
 * list constructor fixes w at 3 with an empty set in y. Each method casts x and y to the types its
 * use needs. For a(), x must be a B2_2 and y a String. For b() and d(), x must be a list and y a
 * set. collect needs x to be an array of flows and y a four-argument suspend function. toString
 * gives a custom text only for w 1.
 */
package B9

import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.q_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class x_2 : Flow<Any?>, K_2 {

    @JvmField
    val w: Int

    @JvmField
    val x: Any?

    @JvmField
    val y: Any?

    constructor(o: Any?, serializable: Serializable?, i: Int) {
        // The constructor arguments are stored as given; o and serializable are not checked here.
        w = i
        x = o
        y = serializable
    }

    constructor(list: List<*>?) {
        // y gets an empty set, so d() returns an empty set rather than null for this form.
        w = 3
        x = list
        y = emptySet<Any?>()
    }

    override fun a(q: q_2): B2_2 {
        // The work is done on what x's d() returns; the key is set with q, marked true in that
        // object's d map, and that object is returned.
        val copy = (x as B2_2).d()
        val key = y as String
        copy.e(key, q)
        copy.d.put(key, true)
        return copy
    }

    /**
     * The cast throws when x holds something other than a list or null.
     */
    fun b(): List<*>? = x as List<*>?

    fun c(): List<Any?> = emptyList()

    /**
     * The cast throws when y holds something other than a set or null.
     */
    fun d(): Set<*>? = y as Set<*>?

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // This is unchecked; a wrong y fails only when the transform is invoked.
        val transform = y as suspend (Any?, Any?, Any?, Any?) -> Any?
        // Combines the latest four values and emits the transformed result.
        val body: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit = { values ->
            emit(transform(values[0], values[1], values[2], values[3]))
        }
        // The body reads indices 0 to 3, so each combined array must hold at least four values.
        val block = C9.k(x as Array<Flow<Any?>>, y_2.w, body, collector, null)
        // If the block returns COROUTINE_SUSPENDED, collect suspends until the continuation is
        // resumed; otherwise it returns at once.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val coroutine = C9.m_2<Unit>(continuation, continuation.context)
            A6.o_2.F(coroutine, coroutine, block)
        }
    }

    override fun toString(): String {
        return when (w) {
            // y and x are cast here, so for w 1 with other types, toString throws.
            1 -> "AnimationResult(endReason=" + (y as Z.j_2) + ", endState=" + (x as Z.n_2) + ")"
            else -> super.toString()
        }
    }
}
