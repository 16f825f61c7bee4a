/*
 * Provides two row-scoped composable lambdas that emit nothing, for slots left empty.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSlots {
    val EmptySlotA: @Composable RowScope.() -> Unit = {}
    val EmptySlotB: @Composable RowScope.() -> Unit = {}
}
