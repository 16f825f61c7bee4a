/*
 * Wraps a Runnable as a Task with submission time and context. run delegates to the block, and
 * toString shows class, hex address, time and context.
 */
package app.scheduler

import dispatching.DebugUtils

internal class BlockingTask(
        @JvmField val block: Runnable,
        submissionTime: Long,
        taskContext: TaskContext
) : Task(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.mode
        }
    }
    override fun toString(): String =
            "Task[${block.javaClass.simpleName}@${DebugUtils.hexAddress(block)}, $submissionTime, $taskContext]"
}
