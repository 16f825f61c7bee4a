package app.ui.components

/** How serious a service message is; it picks the look of its banner. */
enum class ServiceMessageSeverity {
    Critical,
    Warn,
    Info,
}
