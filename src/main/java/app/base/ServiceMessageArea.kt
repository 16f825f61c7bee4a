package app.base

/**
 * The areas a service message can be shown in; a message names its areas as "member" and
 * "preemption".
 */
enum class ServiceMessageArea {
    Member,
    Preemption
}
