/*
 * A FlowCollector that also extends D_2 and declares three more members.
 */
package B9

import kotlinx.coroutines.flow.FlowCollector

interface z_2<T> : D_2<T>, FlowCollector<T> {
    fun K()

    fun M(value: T): Boolean

    fun d0(): C9.y_2
}
