/*
 * Base for scheduled runnables. The no-argument constructor uses time 0 and NonBlockingContext.
 */
package app.scheduler

abstract class Task(
        @JvmField var submissionTime: Long,
        @JvmField var taskContext: TaskContext
) : Runnable {
    constructor() : this(0, NonBlockingContext)
}
