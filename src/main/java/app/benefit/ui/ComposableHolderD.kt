package app.benefit.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

/**
 * Holder for an empty BaseFragment content lambda.
 */
object ComposableHolderD {
    /**
     * One shared instance, so every caller gets the same empty lambda.
     */
    val composable: @Composable ColumnScope.() -> Unit = {}
}
