/*
 * Pairs a button label with the callback to run on click.
 */
package app.ui.components

data class Cta(
    val text: String,
    val onClick: () -> Unit
)
