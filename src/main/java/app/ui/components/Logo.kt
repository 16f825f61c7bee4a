package app.ui.components

/**
 * All four fields are required; unlike Tag, alignment and bottomOffset have no defaults.
 */
data class Logo(
    val url: String,
    val alt: String,
    val alignment: G0.b_2,
    val bottomOffset: x1.f_2
)
