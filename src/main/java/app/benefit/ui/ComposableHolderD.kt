package app.benefit.ui

import androidx.compose.runtime.Composable
import e0.r_2

/**
 * Holder for an empty BaseFragment content lambda.
 */
object ComposableHolderD {
    /**
     * One shared instance, so every caller gets the same empty lambda.
     */
    val composable: @Composable r_2.() -> Unit = {}
}
