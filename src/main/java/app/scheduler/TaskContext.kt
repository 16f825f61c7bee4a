/*
 * Carries one integer mode that tasks keep in their taskContext field.
 */
package app.scheduler

class TaskContext(val mode: Int)
