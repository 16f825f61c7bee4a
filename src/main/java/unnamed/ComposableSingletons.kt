/*
 * Holds two composable slot lambdas, each of which draws one Material 3 Divider.
 */
package unnamed

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    val slotLambda1: @Composable () -> Unit = { Divider() }

    val slotLambda2: @Composable () -> Unit = { Divider() }
}
