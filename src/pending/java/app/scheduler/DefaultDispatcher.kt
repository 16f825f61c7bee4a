/*
 * Routes blocks onto the scheduler held by SharedScheduler.dispatcher, tagging each with
 * BlockingContext. dispatchYield differs only by passing true as the third argument.
 */
package app.scheduler

import dispatching.ExecutorDispatcher
import execution.ExecutionContext
import util.checkParallelism

internal object DefaultDispatcher : ExecutorDispatcher() {
    // Blocks run on the shared scheduler as blocking tasks
    override fun dispatch(context: ExecutionContext, block: Runnable) {
        SharedScheduler.dispatcher.scheduler.dispatch(block, BlockingContext, false)
    }
    override fun dispatchYield(context: ExecutionContext, block: Runnable) {
        SharedScheduler.dispatcher.scheduler.dispatch(block, BlockingContext, true)
    }
    override fun limitedParallelism(parallelism: Int): ExecutorDispatcher {
        checkParallelism(parallelism)
        // Parallelism at or above MAX_POOL_SIZE returns this dispatcher itself. Smaller values go
        // to the base implementation after checkParallelism.
        return if (parallelism >= MAX_POOL_SIZE) this else super.limitedParallelism(parallelism)
    }
}
