/*
 * Wraps box-scoped content in a lambda that just renders it.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

fun swipeRefreshContent(
    content: @Composable BoxScope.() -> Unit
): @Composable BoxScope.() -> Unit = {
    content()
}
