/*
 * A lambda of arity i that always returns null; w holds one shared instance.
 */
package B9

import kotlin.jvm.internal.Lambda

class y_2(i: Int) : Lambda<Any?>(i), () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val w = y_2(0)
    }
}
