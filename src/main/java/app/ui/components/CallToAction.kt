package app.ui.components

/** A button's text and what a tap on it does. */
data class CallToAction(
    val text: String,
    val onClick: () -> Unit,
)
