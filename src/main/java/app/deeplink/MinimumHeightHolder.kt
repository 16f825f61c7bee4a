/*
 * Holds the tallest height measured so far; it is null until the first measurement.
 */
package app.deeplink

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

class MinimumHeightHolder {
    val minimumHeightState = mutableStateOf<Dp?>(null)
}
