package app.ui.components

/** How serious a service message is; it picks the look of its banner. */
enum class ServiceMessageSeverity {
    Critical,
    Warn,
    Info,
    Success,
}

/** The look of an infobox: the same levels as a service message's banner. */
typealias InfoboxStyle = ServiceMessageSeverity
