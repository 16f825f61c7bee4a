/*
 * Holds a ViewButton so that invoking this object inside composition draws that button's Content.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import no.talvevex.obosapp.compose.components.ViewButton

internal class ViewButtonContent(
    private val button: ViewButton,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        button.Content()
    }
}
