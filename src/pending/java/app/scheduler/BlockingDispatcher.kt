/*
 * Forwards every block to its own CoreScheduler built from the constructor's pool sizes,
 * keep-alive and name. Yields pass tailDispatch = true, while plain dispatch leaves that argument
 * unset.
 */
package app.scheduler

import dispatching.DispatcherBase
import execution.ExecutionContext

open class BlockingDispatcher(corePoolSize: Int, maxPoolSize: Int, idleWorkerKeepAliveNs: Long, schedulerName: String) : DispatcherBase() {
    @JvmField val scheduler = CoreScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)
    final override fun dispatch(context: ExecutionContext, block: Runnable) {
        scheduler.dispatch(block)
    }
    final override fun dispatchYield(context: ExecutionContext, block: Runnable) {
        scheduler.dispatch(block, tailDispatch = true)
    }
}
