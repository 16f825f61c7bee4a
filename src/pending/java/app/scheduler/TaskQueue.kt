/*
 * Declares a TaskQueueBase specialised to Task, adding no members of its own.
 */
package app.scheduler

import util.TaskQueueBase

internal class TaskQueue : TaskQueueBase<Task>()
